package app.callback;

/**
 * What a chat message operation (send, upload, download, play) reports back; a callback overrides
 * only what it needs.
 */
public abstract class MessageCallback<T> {
    /** The operation starts (a download: its source and the file it writes). */
    public void onStart(String source, String path) {
    }

    /**
     * Every method does nothing unless it is overridden.
     */
    public void onProgress(int progress, T data) {
    }

    /** The message's send status changed. */
    public void onStatus(int status, T data) {
    }

    public void onSuccess(T data) {
    }

    /**
     * The error code comes as text here, unlike ListCallback's int code.
     */
    public void onError(String code, String message) {
    }
}
