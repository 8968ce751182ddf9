/*
 * Presenter that keeps a conversation list view in step with the IM message queue. It joins the
 * queue's listeners in its constructor and leaves them in onDetach, so update and add
 * notifications reach it only between those points. onCreate makes one request for the full list.
 * Every list that arrives, from the initial load or from a notification, is passed to
 * showConversationList while the view is attached.
 */
package app.chat;

import android.os.Bundle;

import app.im.listener.ConversationListener;
import callback.ResultCallback2;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import mvp.MvpPresenter;
import app.permission.AppManager;
import app.chat.send.IMManager;
import app.chat.view.ConversationView;

import java.util.List;

public class ConversationListPresenter extends MvpPresenter<ConversationView> implements ConversationListener {

    public ConversationListPresenter() {
        IMManager.getInstance().messageQueue.listeners.add(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMManager.getInstance()
                .messageQueue
                .getConversationList(new ResultCallback2() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null list from the queue is skipped; an empty list is still shown.
                        List<BzzIMConversation> conversations = (List<BzzIMConversation>) result;
                        if (isViewAttached() && conversations != null) {
                            getView().showConversationList(conversations);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
    }

    @Override
    public void onDetach() {
        // Leaving the listener list here balances the add in the constructor.
        AppManager.unregister(this);
        IMManager.getInstance()
                .messageQueue
                .listeners.remove(this);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Unread counts and removals are ignored here.
     */
    @Override
    public void onUnreadCountChanged(long count) {

    }

    @Override
    public void onConversationsUpdated(List<BzzIMConversation> conversations) {
        if (isViewAttached()) {
            getView().showConversationList(conversations);
        }
    }

    @Override
    public void onConversationsAdded(List<BzzIMConversation> conversations) {
        if (isViewAttached()) {
            getView().showConversationList(conversations);
        }
    }

    @Override
    public void onConversationsRemoved(List<BzzIMConversation> conversations) {

    }
}
