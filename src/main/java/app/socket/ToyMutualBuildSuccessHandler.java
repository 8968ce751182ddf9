/*
 * Forwards the server's report that a mutual toy-control pairing succeeded. The payload is noted
 * and extracted through the SocketConnection and skipped when empty. It is then parsed into a
 * success bean with fastjson and given to ToyControlManager.onBindSucceeded.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.im.bean.request.ToyMutualCtryBindResSuccessBean;

import app.chat.send.ToyControlManager;
import app.emitter.SocketEmitter.SocketEventCallback;

/**
 * Passes a mutual toy control pairing to the toy control manager.
 */
public class ToyMutualBuildSuccessHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final ToyControlManager listener;

    public ToyMutualBuildSuccessHandler(SocketConnection client, ToyControlManager listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_toy_mutual_ctrl_build_success_tc", args);
            String rawData = client.extractPayload("dpg_toy_mutual_ctrl_build_success_tc", args);
            if (client.shouldIgnore("dpg_toy_mutual_ctrl_build_success_tc", rawData)) return;

            // The manager is called on the thread that delivered the socket event; nothing here
            // moves the call to the main thread.
            listener.onBindSucceeded(JSON.parseObject(rawData, ToyMutualCtryBindResSuccessBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
