package message;

/** The open chat's count of unread messages from other chats changed (IMSession's messageNumber). */
public class MessageNumberEvent {
}
