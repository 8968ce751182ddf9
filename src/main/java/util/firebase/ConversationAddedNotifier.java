package util.firebase;

import java.util.List;

import app.im.dispatch.ConversationListenerDispatcher;
import app.im.listener.ConversationListener;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

/**
 * Tells the dispatcher's listeners, on the thread that runs it, that conversations were added;
 * they get a copy of the list (the conversation branch of CallbackSwitchTask, kind 15).
 */
public final class ConversationAddedNotifier implements Runnable {
    private final ConversationListenerDispatcher dispatcher;
    private final List<BzzIMConversation> conversations;

    public ConversationAddedNotifier(ConversationListenerDispatcher dispatcher, List<BzzIMConversation> conversations, int kind) {
        this.dispatcher = dispatcher;
        this.conversations = conversations;
    }

    @Override
    public void run() {
        // The copy is taken when the runnable runs, not when it is built, so it reflects the list
        // at that time.
        List<BzzIMConversation> copy = dispatcher.copyConversations(conversations);
        // A null or empty copy reaches no listener.
        if (copy != null && copy.size() > 0) {
            // Every listener gets the same copy, so a change one listener makes is seen by those
            // after it.
            for (ConversationListener listener : dispatcher.listeners) {
                listener.onConversationsAdded(copy);
            }
        }
    }
}
