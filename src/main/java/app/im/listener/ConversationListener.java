package app.im.listener;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

/** Hears the changes of the conversation list; a listener overrides what it shows. */
public interface ConversationListener {
    default void onConversationsAdded(List<BzzIMConversation> conversations) {
    }

    /** Conversations to take again, as they are now (posted after an intimacy level change). */
    default void onConversationsRemoved(List<BzzIMConversation> conversations) {
    }

    default void onConversationsUpdated(List<BzzIMConversation> conversations) {
    }

    /**
     * A total, not a change: HomePresenter shows it as it is on the Messages tab's badge.
     */
    default void onUnreadCountChanged(long totalUnreadCount) {
    }
}
