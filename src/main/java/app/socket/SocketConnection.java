package app.socket;

/**
 * What an event handler asks of the socket it was registered on.
 */
public interface SocketConnection {

    /** Notes an event as received; an ack event hands its payload to the request waiting for it. */
    void markReceived(String event, Object[] args);

    /** The event's payload as a JSON string ("" when there is none). */
    String extractPayload(String event, Object[] args);

    /** True when the payload carries nothing to handle. */
    boolean shouldIgnore(String event, String payload);
}
