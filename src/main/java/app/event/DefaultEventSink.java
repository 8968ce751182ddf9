/*
 * Socket event listener whose onEvent ignores every event; this class never assigns the static
 * instance.
 */
package app.event;

import app.socket.SocketConnection;
import app.socket.SocketEventListener;

/**
 * 默认的接收事件类.
 * <p>
 */
public class DefaultEventSink implements SocketEventListener {

    public static DefaultEventSink instance;


    @Override
    public void onEvent(SocketConnection connection) {

    }
}
