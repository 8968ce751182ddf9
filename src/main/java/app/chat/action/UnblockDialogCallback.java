/*
 * Dialog listener. Confirm sends a like to the chat partner through the control helper and ignores
 * the input text. Cancel leaves the chat through ChatTopMultiFunctionView.exitChat.
 */
package app.chat.action;

import app.call2.ControlManager;
import com.cylalia.base.manager.dialog.DialogBuilder.DialogListener;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

public class UnblockDialogCallback implements DialogListener {
    private final ChatTopMultiFunctionView topView;

    public UnblockDialogCallback(ChatTopMultiFunctionView topView) {
        this.topView = topView;
    }

    @Override
    public void onConfirm(String input) {
        // topView.chatMessage must be non-null here; the second argument to sendLike is passed as
        // null.
        ControlManager.getInstance().controlHelper.sendLike(topView.chatMessage.getUserId(), null);
    }

    @Override
    public void onCancel() {
        ChatTopMultiFunctionView.exitChat(topView);
    }
}
