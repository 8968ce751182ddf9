/*
 * Implements the socket event listener with an empty handler, so each received socket event is
 * ignored.
 */
package app.callback;

import app.socket.SocketConnection;
import app.socket.SocketEventListener;

public class DefaultCallback implements SocketEventListener {

    public static DefaultCallback instance = null;


    @Override
    public void onEvent(SocketConnection socket) {

    }
}
