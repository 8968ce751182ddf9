package app.chat.send;

/**
 * Runnable that forwards one error code and message to the callback held by the send listener.
 */
public class CallbackRunnable implements Runnable {
    public CallbackRunnable(SendListenerAdapter owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // The owner must hold a non-null callback when this runs.
        this.owner.callback.onError(this.key, this.value);
    }

    public final SendListenerAdapter owner;
    public final String key;
    public final String value;
}
