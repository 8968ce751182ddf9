/*
 * Logs the shared socket's connect and error callbacks through one lazily made instance. Messages
 * fall to the interface's empty default and are dropped.
 */
package app.listener3;

import android.util.Log;

import app.socket.EventListener;

/**
 * Socket listener that logs the shared socket's connection state.
 */
public class SocketStateListener implements EventListener {

    /**
     * The field is volatile so the double-checked lock in getInstance never hands out a half-built
     * instance.
     */
    private static volatile SocketStateListener instance;

    public static SocketStateListener getInstance() {
        if (instance == null) {
            synchronized (SocketStateListener.class) {
                if (instance == null) {
                    instance = new SocketStateListener();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSocketConnected() {
        Log.i("SocketStateListener", "socket connecting");
    }

    @Override
    public void onSocketError(String error) {
        Log.w("SocketStateListener", "socket error: " + error);
    }
}
