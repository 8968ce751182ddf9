/*
 * Result callback that opens the customer service chat from the settings screen once a
 * conversation arrives. It passes "000000" and the conversation id to the router.
 */
package mine.callbacks;

import app.chat3.Router;

import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.mine.ui.activity.SettingActivity;

import callback.ResultCallback2;

public class SettingCustomerServiceCallback implements ResultCallback2 {
    public final SettingActivity activity;

    public SettingCustomerServiceCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        BzzIMConversation conversation = (BzzIMConversation) data;
        // A null conversation, or an error, leaves the user on the settings screen with no
        // feedback.
        if (conversation != null) {
            Router.navigateString(activity, "/message/CustomerServiceChatActivity", "000000", conversation.getConversationId());
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }
}
