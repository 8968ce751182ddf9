/*
 * Action callback that, when the action succeeds, asks the IM message queue for the conversation
 * list again and passes the result to a ConversationLoadCallback for the same presenter; errors
 * trigger nothing.
 */
package app.chat;

import callback.ActionCallback;
import app.chat.send.IMManager;

public class RefreshRetryCallback implements ActionCallback {
    public final ConversationPresenter presenter;

    public RefreshRetryCallback(ConversationPresenter conversationPresenter) {
        this.presenter = conversationPresenter;
    }

    @Override
    public void onSuccess() {
        ConversationPresenter presenter = this.presenter;
        IMManager.getInstance()
                .messageQueue
                .getConversationList(new ConversationLoadCallback(presenter));
    }

    @Override
    public void onError(int i, String s) {
        
    }
}
