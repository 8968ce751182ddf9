package vibes;

/** A like was given to a Vibes Park message: msgId names the message. */
public class VibesParkLikeStateEvent {
    /**
     * Stored as given; a null msgId is not checked here.
     */
    public String msgId;

    public VibesParkLikeStateEvent(String msgId) {
        this.msgId = msgId;
    }
}
