/*
 * Result callback that casts a successful result to a raw List and passes it to the chat view's
 * showMessages while the view is attached; errors are dropped.
 */
package app.chat;

import callback.ResultCallback2;

import java.util.List;

public class ConversationCallback implements ResultCallback2 {
    public final ChatPresenter presenter;
    
    public ConversationCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        List list = (List) o;
        if (presenter.isViewAttached()) {
            presenter.getView().showMessages(list);
        }
    }

    @Override
    public void onError(int i, String s) {
        
    }
}
