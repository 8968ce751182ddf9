package app.listener;

/** Hears one chat message's send: progress, status updates and success. */
public interface SendListener<T> {
    void onProgress(int progress, T obj);

    /**
     * Called once the send has succeeded, with the sent message.
     */
    void onSuccess(T result);

    /** The message changed (chat status given); true when it was stored and posted. */
    boolean onUpdate(T result, int chatStatus);
}
