package app.call.listener;

/**
 * Result of one call-engine action (an invite, an upgrade, a heartbeat): its data or an error code
 * with its text.
 */
public interface ActionListener<T> {
    void onSuccess(T data);

    /**
     * An error carries a numeric code and its text instead of data.
     */
    void onError(int code, String desc);
}
