package callback;

/**
 * Outcome of a one-shot action: onSuccess() when it is done, onError(code, message) when it fails.
 */
public interface ActionCallback {
    /**
     * Called when the action is done; onError is called instead when it fails.
     */
    void onSuccess();

    void onError(int code, String message);
}
