package app.socket;

/**
 * A listener on the shared socket (SocketDispatcher.listeners): told when a connection starts, fails
 * or brings a message. Each method does nothing unless a listener needs it.
 */
public interface EventListener {

    /**
     * Called only once a connection is made, never on a drop; drops reach RecSocketConnectEvent.
     */
    default void onSocketConnected() {
    }

    default void onSocketError(String error) {
    }

    default void onSocketMessage(String message) {
    }
}
