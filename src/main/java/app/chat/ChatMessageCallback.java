/*
 * Hands a list result to the presenter's view through showMessageList while a view is attached;
 * errors are ignored.
 */
package app.chat;

import java.util.List;

import callback.ResultCallback2;

public class ChatMessageCallback implements ResultCallback2 {
    public final ChatConversationPresenter presenter;

    public ChatMessageCallback(ChatConversationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a List throws ClassCastException here.
        List messages = (List) result;
        if (presenter.isViewAttached()) {
            presenter.getView().showMessageList(messages);
        }
    }

    @Override
    public void onError(int code, String error) {

    }
}
