package app.chat.send;

/**
 * Runnable that forwards one key/value pair to the callback held by the owning send listener's
 * outer manager.
 */
public class CallbackRunnable implements Runnable {
    public CallbackRunnable(ImMessageManager.SendListenerAdapter owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // Reaches the callback through owner.outer, so the owner must already hold a manager with
        // a non-null callback when this runs.
        this.owner.outer.callback.onResult(this.key, this.value);
    }

    public final ImMessageManager.SendListenerAdapter owner;
    public final String key;
    public final String value;
}
