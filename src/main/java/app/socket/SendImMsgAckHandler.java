/*
 * Handles the "ack_dpg_send_im_msg_tc" acknowledgement only as far as the shared connection goes.
 * It records the event, extracts the payload and asks shouldIgnore, and does nothing further with
 * the payload.
 */
package app.socket;

import app.conversation.ChatMessageSender;
import app.emitter.SocketEmitter.SocketEventCallback;

public class SendImMsgAckHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final ChatMessageSender sendMsgListener;

    public SendImMsgAckHandler(SocketConnection client, ChatMessageSender sendMsgListener) {
        this.client = client;
        this.sendMsgListener = sendMsgListener;
    }

    @Override
    public void call(Object[] args) {
        // Exceptions from the connection calls are caught and printed.
        try {
            client.markReceived("ack_dpg_send_im_msg_tc", args);
            String rawData = client.extractPayload("ack_dpg_send_im_msg_tc", args);
            if (client.shouldIgnore("ack_dpg_send_im_msg_tc", rawData)) return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
