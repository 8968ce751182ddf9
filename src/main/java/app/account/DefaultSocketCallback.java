/*
 * Lazily created singleton socket listener whose callbacks do nothing; ImEventRegistrar passes it
 * as the target of the love-level handler.
 */
package app.account;

import app.socket.EventListener;

public class DefaultSocketCallback implements EventListener {

    public static volatile DefaultSocketCallback instance;

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still create and
     * publish exactly one instance.
     */
    public static DefaultSocketCallback getInstance() {
        if (instance == null) {
            synchronized (DefaultSocketCallback.class) {
                if (instance == null) {
                    instance = new DefaultSocketCallback();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSocketConnected() {
        // 不作处理
    }

    @Override
    public void onSocketError(String error) {

    }

    @Override
    public void onSocketMessage(String message) {

    }
}
