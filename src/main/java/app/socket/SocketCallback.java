package app.socket;

/**
 * The answer to a request sent with SocketDispatcher.send(request, scheduler, timeout, callback):
 * the ack's payload, or the failure (not connected, time out).
 */
public interface SocketCallback {

    /**
     * response is the ack's whole JSON payload, ackId included.
     */
    void onResponse(String response);

    void onFailure(Throwable error);
}
