/*
 * Callback that reports an error with a code, a message and a cause.
 */
package gesture;

public interface ErrorListener {
    void onError(int code, String message, Throwable throwable);
}
