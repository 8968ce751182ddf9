/*
 * Callback that receives a single result as a numeric code and a message.
 */
package gesture;

public interface ResultCallback {
    void onResult(int code, String message);
}
