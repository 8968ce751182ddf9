/*
 * Dialog listener whose confirm passes the stored chat top view to
 * ChatTopMultiFunctionView.exitChat and ignores the input text; cancelling does nothing.
 */
package app.chat.action;

import com.cylalia.base.manager.dialog.DialogBuilder.DialogListener;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

public class BlockDialogCallback implements DialogListener {
    private final ChatTopMultiFunctionView topView;

    public BlockDialogCallback(ChatTopMultiFunctionView topView) {
        this.topView = topView;
    }

    @Override
    public void onConfirm(String input) {
        ChatTopMultiFunctionView.exitChat(topView);
    }

    @Override
    public void onCancel() {
    }
}
