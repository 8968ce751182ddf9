/*
 * Forwards each toy instruction the peer sends through the server. The payload is noted and
 * extracted through the SocketConnection and skipped when empty. It is then parsed into a
 * send-and-receive bean with fastjson and given to ToyControlManager.onCommandReceived.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.im.bean.request.ToyMutualCtrlSendAndReceiveBean;

import app.chat.send.ToyControlManager;
import app.emitter.SocketEmitter.SocketEventCallback;

/**
 * Passes a toy instruction from the peer to the toy control manager.
 */
public class ToyMutualSendInsHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final ToyControlManager listener;

    public ToyMutualSendInsHandler(SocketConnection client, ToyControlManager listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_toy_mutual_ctrl_send_ins_tc", args);
            String rawData = client.extractPayload("dpg_toy_mutual_ctrl_send_ins_tc", args);
            if (client.shouldIgnore("dpg_toy_mutual_ctrl_send_ins_tc", rawData)) return;

            // The handler keeps no state, so repeated or out-of-order instructions reach the
            // manager just as they arrive.
            listener.onCommandReceived(JSON.parseObject(rawData, ToyMutualCtrlSendAndReceiveBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
