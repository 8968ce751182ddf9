package util.firebase;

import java.util.List;

import app.im.dispatch.ConversationListenerDispatcher;
import app.im.listener.ConversationListener;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

/**
 * Tells the dispatcher's listeners, on the thread that runs it, that conversations changed; they
 * get a copy of the list.
 */
public final class ConversationUpdatedNotifier implements Runnable {
    private final ConversationListenerDispatcher dispatcher;
    private final List<BzzIMConversation> conversations;

    public ConversationUpdatedNotifier(ConversationListenerDispatcher dispatcher, List<BzzIMConversation> conversations, int kind) {
        this.dispatcher = dispatcher;
        this.conversations = conversations;
    }

    @Override
    public void run() {
        // The copy is taken at run time, not when the runnable is built.
        List<BzzIMConversation> updated = dispatcher.copyConversations(conversations);
        // A null or empty copy calls no listener, so an empty update never reaches them.
        if (updated != null && updated.size() > 0) {
            for (ConversationListener listener : dispatcher.listeners) {
                listener.onConversationsUpdated(updated);
            }
        }
    }
}
