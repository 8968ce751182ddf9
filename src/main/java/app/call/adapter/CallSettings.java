package app.call.adapter;

/** The call engine's heartbeat switch, set on the call manager as its helper. */
public interface CallSettings {
    void startHeartbeat(String value);

    void stopHeartbeat(String value);
}
