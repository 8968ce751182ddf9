package app.socket;

/**
 * Posted on the event bus when the socket connects (connected) or drops.
 */
public class RecSocketConnectEvent {
    /**
     * Posted on both connect and drop, unlike EventListener.onSocketConnected.
     */
    public final boolean connected;

    public RecSocketConnectEvent(boolean connected) {
        this.connected = connected;
    }
}
