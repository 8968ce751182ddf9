package app.listener;

/**
 * Told by SocketConnector of the shared socket's state: connecting, failing, or a message.
 */
public interface SocketListener {

    void onConnected();

    void onError();

    /**
     * event names the server event that brought the message.
     */
    void onMessage(String event, String message);
}
