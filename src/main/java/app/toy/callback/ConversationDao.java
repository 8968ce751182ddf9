package app.toy.callback;

/**
 * Marker for the IM manager's conversation store (the conversation manager); callers cast it to
 * that class.
 */
public interface ConversationDao {
}
