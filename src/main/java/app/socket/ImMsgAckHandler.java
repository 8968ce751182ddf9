/*
 * Handles the "ack_dpg_get_im_msg_tc" acknowledgement. It records the event, extracts the payload
 * through the shared connection and, unless told to ignore it, logs the raw string; no parsing or
 * further dispatch happens.
 */
package app.socket;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import app.conversation.MessageSyncListener;
import app.emitter.SocketEmitter.SocketEventCallback;

public class ImMsgAckHandler implements SocketEventCallback{
    public final SocketConnection client;
    public final MessageSyncListener messageListener;

    public ImMsgAckHandler(SocketConnection client, MessageSyncListener listener) {
        this.client = client;
        this.messageListener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("ack_dpg_get_im_msg_tc", args);
            String rawData = client.extractPayload("ack_dpg_get_im_msg_tc", args);
            if (client.shouldIgnore("ack_dpg_get_im_msg_tc", rawData)) return;

            // LogUtils.d gets the JSON-quoted raw payload as its only argument, with no separate
            // tag.
            LogUtils.d(GsonUtils.toJson(rawData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
