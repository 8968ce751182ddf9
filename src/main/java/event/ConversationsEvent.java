package event;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

/**
 * The Messages tab's greeting conversations (type 3): those with unread messages and all of them,
 * posted sticky whenever the list changes.
 */
public class ConversationsEvent {
    public final List<BzzIMConversation> unreadConversations;
    public final List<BzzIMConversation> allConversations;

    /**
     * Both lists are stored as passed, so a later change by the poster is seen by every
     * subscriber.
     */
    public ConversationsEvent(List<BzzIMConversation> unreadConversations, List<BzzIMConversation> allConversations) {
        this.unreadConversations = unreadConversations;
        this.allConversations = allConversations;
    }
}
