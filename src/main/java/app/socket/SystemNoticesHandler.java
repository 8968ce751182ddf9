/*
 * Tells the system-notification handler to reload its notices whenever the server pushes the
 * load-notices event. The payload is only extracted and checked for emptiness, never parsed, so
 * any non-empty payload triggers the same reload.
 */
package app.socket;

import notification.SystemNotificationHandler;
import app.emitter.SocketEmitter.SocketEventCallback;

/**
 * Loads the system notices when the server says there are new ones.
 */
public class SystemNoticesHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final SystemNotificationHandler listener;

    public SystemNoticesHandler(SocketConnection client, SystemNotificationHandler listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_cf_message_load_system_notices_event_tc", args);
            String rawData = client.extractPayload("dpg_cf_message_load_system_notices_event_tc", args);
            // An event with no payload, meaning args is empty or its first element is null, causes
            // no reload.
            if (client.shouldIgnore("dpg_cf_message_load_system_notices_event_tc", rawData)) return;

            listener.loadSystemNotices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
