/*
 * Action callback that, on success and while the view is attached, sets the conversation view's
 * badge count to the index it was built with; errors are ignored.
 */
package app.chat;

import callback.ActionCallback;

public class IndexedRetryCallback implements ActionCallback {
    public final ConversationPresenter presenter;
    public final int index;
    public IndexedRetryCallback(ConversationPresenter conversationPresenter, int index) {
        this.presenter = conversationPresenter;
        this.index = index;
    }

    @Override
    public void onSuccess() {
        if (presenter.isViewAttached()) {
            presenter.getView().setBadgeCount(index);
        }
    }

    @Override
    public void onError(int i, String s) {
        
    }
}
