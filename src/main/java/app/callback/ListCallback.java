package app.callback;

/**
 * What a filter or query of chat messages reports: the messages to deliver (onSuccess), messages
 * already stored whose state changed (onMessagesUpdated), messages shown at once while their media
 * still loads (onMessagesPreview), or that there is nothing (onError).
 */
public abstract class ListCallback<T> {
    /**
     * Every outcome is a no-op by default; a subclass overrides only the ones it handles.
     */
    public void onSuccess(T data) {
    }

    public void onError(int code, String message) {
    }

    public void onMessagesUpdated(T data) {
    }

    public void onMessagesPreview(T data) {
    }
}
