/*
 * Result callback that casts a successful result to a raw List and passes it to the presenter's
 * view as history while the view is attached; errors are ignored.
 */
package app.chat;

import java.util.List;

import callback.ResultCallback2;

public class ChatListCallback implements ResultCallback2 {
    public final ChatListPresenter presenter;
    public ChatListCallback(ChatListPresenter chatListPresenter) {
        this.presenter = chatListPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        List messages = (List) o;
        if (presenter.isViewAttached()) {
            presenter.getView().showHistory(messages);
        }
    }

    @Override
    public void onError(int i, String s) {
        
    }
}
