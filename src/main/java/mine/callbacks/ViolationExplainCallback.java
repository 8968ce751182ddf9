/*
 * Opens the customer service chat for the account violation screen when a conversation exists.
 * Otherwise it builds a text message from string resources, addresses it from "000000" to the user
 * in activity.checkResult, and gives it to the IM dispatcher as an incoming message. After that it
 * schedules ViolationExplainRunnable, which fetches the violation detail again. Errors are
 * ignored.
 */
package mine.callbacks;

import app.chat.send.IMManager;
import app.chat3.Router;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.ui.activity.AccountViolationExplainActivity;

import callback.ResultCallback2;

public class ViolationExplainCallback implements ResultCallback2 {
    public final AccountViolationExplainActivity activity;

    public ViolationExplainCallback(AccountViolationExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        BzzIMConversation conversation = (BzzIMConversation) data;
        if (conversation != null) {
            Router.navigateString(activity, "/message/CustomerServiceChatActivity", "000000", conversation.getConversationId());
        } else {
            // no conversation yet: store an official message locally first
            BzzIMMessage bzzIMMessage = IMManager.getInstance().dispatcher.createTextMsg(f0_2.a(R.string.message_official_text2));
            bzzIMMessage.setChatStatus(20);
            bzzIMMessage.setTimestamp(System.currentTimeMillis());
            bzzIMMessage.setNickname(f0_2.a(R.string.message_official_text1));
            // The face URL is the drawable's toString() text, not a resource path or link.
            bzzIMMessage.setFaceUrl(String.valueOf(activity.getResources().getDrawable(R.drawable.icon_official)));
            bzzIMMessage.setToId(activity.checkResult.getUserId());
            bzzIMMessage.setToNickname(activity.checkResult.getNickname());
            bzzIMMessage.setToFaceUrl(activity.checkResult.getAvatar());
            bzzIMMessage.setFromId("000000");
            IMManager.getInstance().dispatcher.handleIncomingMessage(bzzIMMessage);
            // The runnable is posted on the main handler, so the fetch runs on the main thread no
            // sooner than 200 ms later, whatever thread delivered this result.
            ViolationExplainRunnable runnable = new ViolationExplainRunnable(this);
            ThreadUtils.getMainHandler().postDelayed(runnable, 200L);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
