/*
 * Forwards the server's report that a mutual toy-control pairing failed. The payload is noted and
 * extracted through the SocketConnection and skipped when empty. It is then parsed into a fail
 * bean with fastjson and given to ToyControlManager.onBindFailed.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.im.bean.request.ToyMutualCtryBindResFailBean;

import app.chat.send.ToyControlManager;
import app.emitter.SocketEmitter.SocketEventCallback;

/**
 * Passes a failed mutual toy control pairing to the toy control manager.
 */
public class ToyMutualBuildFailHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final ToyControlManager listener;

    public ToyMutualBuildFailHandler(SocketConnection client, ToyControlManager listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_toy_mutual_ctrl_build_fail_tc", args);
            String rawData = client.extractPayload("dpg_toy_mutual_ctrl_build_fail_tc", args);
            if (client.shouldIgnore("dpg_toy_mutual_ctrl_build_fail_tc", rawData)) return;

            // Parsing happens inline, so a malformed payload throws before onBindFailed runs and
            // is only printed by the catch.
            listener.onBindFailed(JSON.parseObject(rawData, ToyMutualCtryBindResFailBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
