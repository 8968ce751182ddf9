package app.task;

/**
 * A task run off the main thread that reports its outcome to a callback; kind tells the tasks
 * sharing this base apart.
 */
public abstract class CallbackTask implements Runnable {
    /**
     * The base class never reads callback or kind; both are set once and final.
     */
    public final Object callback;
    public final int kind;

    public CallbackTask(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
