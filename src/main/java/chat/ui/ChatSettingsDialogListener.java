/*
 * Answers the confirm dialog for blocking a chat user. Confirm sets the block switch to the
 * requested state, marks the activity as blocked, and calls UserApi.toggleBlock with a
 * ChatSettingsCallback carrying the same flag. Cancel turns the switch off and clears isBlack.
 */
package chat.ui;

import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatSettingsBinding;
import com.cylalia.buzzee.appmessage.ui.activity.ChatSettingsActivity;

import app.config.UserApi;

public class ChatSettingsDialogListener implements DialogBuilder.DialogListener {

    public final ChatSettingsActivity activity;
    public final boolean enabled;

    public ChatSettingsDialogListener(ChatSettingsActivity activity, boolean isChecked) {
        this.activity = activity;
        this.enabled = isChecked;
    }

    @Override
    public void onConfirm(String source) {
        ((ActivityChatSettingsBinding) activity.binding).swbBlock.setChecked(enabled);
        // isBlack is set true on every confirm, whether blocking or unblocking.
        activity.isBlack = true;
        // Loading is shown only when blocking, yet the callback hides it in both cases.
        if (enabled) activity.showLoading();
        UserApi.toggleBlock(activity.chatUserId, activity.chatInfo.getUserId(), enabled, new ChatSettingsCallback(activity, enabled));
    }

    @Override
    public void onCancel() {
        ((ActivityChatSettingsBinding) activity.binding).swbBlock.setChecked(false);
        activity.isBlack = false;
    }

}
