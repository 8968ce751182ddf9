package callback;

/** Receives one loaded image, or null when it could not be loaded. */
public interface ImageCallback<T> {
    /**
     * result is null when loading failed, so an implementation must check it first.
     */
    void onCall(T result);
}
