/*
 * Counts down a CoasterControl's remaining control time, decrementing startSeconds once per
 * emission of a Long stream whose values are ignored. Each tick stores the time in the IM session
 * and posts a sticky ControlTimeEvent. At fixed points it sends a like prompt or a one-minute
 * system tip, and at zero it reports the result and stops control.
 */
package app.notify;

import android.text.TextUtils;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;

import app.chat.send.IMManager;
import app.chat2.ChatToyUtils;
import app.permission.AppManager;
import event.ControlTimeEvent;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class VibesControlObserver implements Observer<Long> {

    public final CoasterControl park;

    public VibesControlObserver(CoasterControl park) {
        this.park = park;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Storing the Disposable on the owner lets CoasterControl end the countdown.
        park.statusDisposable = d;
    }

    @Override
    public void onNext(@NonNull Long value) {
        // Once startSeconds is 0 or the owner reports ended, every later tick only calls
        // markMatchEnded.
        if (park.startSeconds != 0 && !park.isEnded()) {
            park.startSeconds--;

            // This is checked after the decrement: with getHappyTime() at 300, the like prompt
            // goes out on the tick that brings startSeconds to 240.
            if (park.startSeconds == park.getHappyTime() - 60 ) {
                park.askAddLike(park.getLikeMessage(park.playerId));
            }
            if (park.startSeconds == 60) {
                IxveNorMessageHelper helper = park.messageHelper;
                String playerId = park.playerId;
                if (helper.ixveNorSession.getPlayerInfo(playerId) != null) {
                    String nickname = helper.ixveNorSession.getPlayerInfo(playerId).getUserInfo().getNickname();
                    String tips = f0_2.c(R.string.limitedchat_notice0, "1") + " " + f0_2.a(R.string.limitedchat_notice1);
                    // The tip is a local system message of type 204, attributed to the player
                    // through an IxveNor suffix on its id, and marked no-send without updating the
                    // last message.
                    BzzIMMessage message = IMManager.getInstance().dispatcher.createSysTipsMsg(tips, 204, null);
                    if (!TextUtils.isEmpty(helper.ixveNorSession.getPlayerIcon(playerId))) {
                        message.setFaceUrl(helper.ixveNorSession.getPlayerIcon(playerId));
                    }
                    if (helper.ixveNorSession.getPlayerInfo(playerId) != null) {
                        message.setNickname(nickname);
                    }
                    message.setTimestamp(System.currentTimeMillis());
                    message.setToId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                    message.setSuffix("IxveNor");
                    message.setFromId(playerId + "IxveNor");
                    message.setNoSend(true);
                    message.setUpdateLastMessage(false);
                    IMManager.getInstance().dispatcher.sendMessage(message, new AskAddLikeCallback(helper));
                }
            }

            WearData.getInstance().getIMSession().setControlTime(park.startSeconds);
            // The posted text is the formatted remaining time with a leading minus sign.
            AppManager.postStickyEvent(new ControlTimeEvent("-" + ChatToyUtils.formatDuration(park.startSeconds)));

            // At zero the result is reported with code 2 before control stops.
            if (park.startSeconds == 0) {
                park.reportMatchResult(2);
                park.stopControl();
            }
        } else {
            park.markMatchEnded();
        }
    }

    /**
     * Errors are swallowed, and the countdown then receives no more ticks.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        LogUtils.d("VibesControl", " count onComplete () ");
    }


}
