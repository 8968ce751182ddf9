/*
 * Result callback that stores the count returned by getUnreadCount in the presenter's lastSeqId
 * and sends it to the view only when it grows.
 */
package app.chat;

import callback.ResultCallback2;

public class UnreadCountCallback implements ResultCallback2 {
    public final ConversationPresenter owner;

    public UnreadCountCallback(ConversationPresenter conversationPresenter) {
        this.owner = conversationPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        Long count = (Long) o;
        // The field always ends as the new count. For example, 5 after 3 is shown, while 2 after 5
        // is stored without a view update.
        if (owner.lastSeqId < count) {
            owner.lastSeqId = count;
            ConversationPresenter presenter = owner;
            if (presenter.isViewAttached() && presenter.lastSeqId > 0) {
                presenter.getView().setUnreadCount(presenter.lastSeqId);
            }
        }
        owner.lastSeqId = count;
    }

    @Override
    public void onError(int i, String s) {
        
    }
}
