package chat.ui;

import com.cylalia.buzzee.appmessage.databinding.ActivityChatSettingsBinding;
import com.cylalia.buzzee.appmessage.ui.activity.ChatSettingsActivity;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import callback.ResultCallback2;

/**
 * The stored conversation with the chat settings' peer: its pin and block state set the switches.
 * Nothing changes when there is no such conversation.
 */
public class ChatSettingsStateCallback implements ResultCallback2<BzzIMConversation> {

    public final ChatSettingsActivity activity;

    public ChatSettingsStateCallback(ChatSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BzzIMConversation conversation) {
        if (conversation == null) {
            return;
        }
        activity.isSticky = conversation.isPinned();
        activity.isBlack = conversation.isBlock();
        ((ActivityChatSettingsBinding) activity.binding).swbSticky.setChecked(activity.isSticky);
        ((ActivityChatSettingsBinding) activity.binding).swbBlock.setChecked(activity.isBlack);
    }

    @Override
    public void onError(int code, String error) {
    }
}
