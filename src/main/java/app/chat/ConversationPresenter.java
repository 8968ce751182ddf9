/*
 * Presenter for a conversation list view that also tracks an unread count. It joins the IM message
 * queue's listeners when built and leaves them in onDetach. Updated or added lists go straight to
 * the view. Each unread-count change starts a getUnreadCount request, and UnreadCountCallback then
 * updates lastSeqId and the view's count.
 */
package app.chat;

import android.os.Bundle;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

import app.im.listener.ConversationListener;
import mvp.MvpPresenter;
import app.permission.AppManager;
import app.chat.send.IMManager;
import app.chat.view.ConversationListView;

public class ConversationPresenter extends MvpPresenter<ConversationListView> implements ConversationListener {

    /**
     * Last unread count stored by UnreadCountCallback; starts at 0.
     */
    public long lastSeqId = 0;

    public ConversationPresenter() {
        IMManager.getInstance().messageQueue.listeners.add(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDetach() {
        AppManager.unregister(this);
        IMManager.getInstance()
                .messageQueue
                .listeners.remove(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onUnreadCountChanged(long count) {
        // The notified count is not used; a new count is requested, with 3 as the first argument.
        IMManager.getInstance()
                .messageQueue
                .getUnreadCount(3, new UnreadCountCallback(this));
    }

    @Override
    public void onConversationsUpdated(List<BzzIMConversation> conversations) {
        if (isViewAttached()) {
            getView().showConversations(conversations);
        }
    }

    @Override
    public void onConversationsAdded(List<BzzIMConversation> conversations) {
        if (isViewAttached()) {
            getView().showConversations(conversations);
        }
    }

    @Override
    public void onConversationsRemoved(List<BzzIMConversation> conversations) {

    }
}
