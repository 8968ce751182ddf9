package app.listener2;

import android.util.Log;

import app.socket.EventListener;

/**
 * Socket listener that logs the messages the shared socket reports.
 */
public class SocketMessageListener implements EventListener {

    public static SocketMessageListener instance;

    @Override
    public void onSocketMessage(String message) {
        // Logs the whole message at debug level; nothing else is done with it.
        Log.d("SocketMessageListener", "socket message: " + message);
    }
}
