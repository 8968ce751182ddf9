/*
 * Handles the "ack_dpg_global_heartbeat_tc" acknowledgement. It records the event on the shared
 * connection, extracts its payload and, unless the connection says to ignore it, only logs it; no
 * bean is parsed and nothing else is updated.
 */
package app.socket;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import app.emitter.SocketEmitter.SocketEventCallback;

public class GlobalHeartbeatAckHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final com.cylalia.buzzee.im.call.CallSocketIoEngine listener;

    public GlobalHeartbeatAckHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("ack_dpg_global_heartbeat_tc", args);
            String rawData = client.extractPayload("ack_dpg_global_heartbeat_tc", args);
            if (client.shouldIgnore("ack_dpg_global_heartbeat_tc", rawData)) return;

            // rawData is already a String, so GsonUtils.toJson logs it as a quoted, escaped JSON
            // string.
            LogUtils.d("socketIoGlobalHeartbeatAckTc", GsonUtils.toJson(rawData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
