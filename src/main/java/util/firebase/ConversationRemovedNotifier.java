package util.firebase;

import java.util.List;

import app.im.dispatch.ConversationListenerDispatcher;
import app.im.listener.ConversationListener;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

/**
 * Hands the dispatcher's listeners, on the thread that runs it, conversations to take again
 * (DeferredSwitchTask's conversation branch, kind 6): UpdateIntimacyLevelRunnable's after a level
 * change, which the open chat shows.
 */
public final class ConversationRemovedNotifier implements Runnable {
    private final ConversationListenerDispatcher dispatcher;
    private final List<BzzIMConversation> conversations;

    public ConversationRemovedNotifier(ConversationListenerDispatcher dispatcher, List<BzzIMConversation> conversations, int kind) {
        this.dispatcher = dispatcher;
        this.conversations = conversations;
    }

    @Override
    public void run() {
        // Unlike the added and updated notifiers, listeners get the caller's own list, not a copy.
        // A null or empty list reaches no one.
        if (conversations != null && conversations.size() > 0) {
            for (ConversationListener listener : dispatcher.listeners) {
                // Every listener gets the same list, in the order the dispatcher holds them.
                listener.onConversationsRemoved(conversations);
            }
        }
    }
}
