/*
 * Handles the confirm button of the home-page dialog. It reads the dialog's conversation id, or an
 * empty string when the dialog has no conversation. It then runs a ClearConversationTask for that
 * id on ThreadUtils' cached background pool. The task reports to a FollowResultCallback, which
 * turns the outcome into a sticky FlagHolder event. Cancelling does nothing.
 */
package app.dialog;

import app.chat.send.ClearConversationTask;
import app.chat.send.ConversationManager;
import app.chat.send.IMManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.common.widget.dialog.OtherHomePageDialog;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

/**
 * @Description : HomePage Action
 */
public class ChatStartAction implements DialogBuilder.DialogListener {
    public final OtherHomePageDialog dialog;

    public ChatStartAction(OtherHomePageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String ret) {
        ConversationManager conversationManager = IMManager.getInstance().messageQueue;
        BzzIMConversation conversation = dialog.conversation;
        String conversationId = conversation != null ? conversation.getConversationId() : "";
        FollowResultCallback callback = new FollowResultCallback(dialog);
        ThreadUtils.executeByCached(new ClearConversationTask(conversationManager, conversationId, callback));
    }

    @Override
    public void onCancel() {
    }
}
