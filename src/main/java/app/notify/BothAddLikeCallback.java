/*
 * Handles the result of dispatching the local mutual-like message built by
 * IxveNorMessageHelper.handleLike. On success it may post the returned message as a sticky event
 * and may raise a notification. It then always schedules an UpgradeConversationTask on the main
 * thread 500 ms later. On failure it only logs.
 */
package app.notify;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;
import app.model.holder.IMMessageHolder;
import app.notification.NotificationHelper;
import app.permission.AppManager;

public class BothAddLikeCallback extends MessageCallback<BzzIMMessage> {
    public final IxveNorMessageHelper helper;
    public final BzzIMMessage sentMessage;
    /**
     * Holds the selfLaunched argument; when true, onSuccess raises no notification.
     */
    public final boolean silent;
    public final String toId;
    /**
     * Holds the oppoId argument, which onSuccess compares with toId.
     */
    public final String senderId;

    public BothAddLikeCallback(IxveNorMessageHelper helper, BzzIMMessage sentMessage, String toId, String oppoId, boolean selfLaunched) {
        this.helper = helper;
        this.sentMessage = sentMessage;
        this.toId = toId;
        this.senderId = oppoId;
        this.silent = selfLaunched;
    }

    @Override
    public void onSuccess(BzzIMMessage message) {
        LogUtils.d("IxveNorMessageHelper", " bothAddLikeMessage onSuccess nickName :" + this.sentMessage.getNickname() + "  toId : " + this.toId);
        // The returned message is posted only when the other player in the like is the same user
        // that was passed in as oppoId.
        if (this.senderId.equals(this.toId)) {
            AppManager.postStickyEvent(new IMMessageHolder(message));
        }
        if (!AppUtils.isAppForeground() && !this.silent) {
            NotificationHelper.getInstance().sendImNotification(this.sentMessage);
        }
        ThreadUtils.getMainHandler().postDelayed(new UpgradeConversationTask(this), 500L);
    }

    @Override
    public void onError(String code, String msg) {
        IxveNorMessageHelper.logError(this.helper, "sendMessage both addLike", new NetException(String.valueOf(code), msg));
    }
}
