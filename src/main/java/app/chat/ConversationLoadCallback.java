/*
 * Result callback that RefreshRetryCallback uses to show a reloaded conversation list. It returns
 * early when the view is detached or the list is null, and it ignores errors.
 */
package app.chat;

import java.util.List;

import callback.ResultCallback2;

public class ConversationLoadCallback implements ResultCallback2 {
    public final ConversationPresenter presenter;

    public ConversationLoadCallback(ConversationPresenter conversationPresenter) {
        this.presenter = conversationPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        List conversations = (List) o;
        if (!presenter.isViewAttached() || conversations == null) {
            return;
        }
        presenter.getView().showConversations(conversations);
    }

    @Override
    public void onError(int i, String s) {

    }
}
