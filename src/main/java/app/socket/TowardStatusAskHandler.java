/*
 * Handles "ack_dpg_toward_status_ask_tc". After the shared connection records the event, extracts
 * its payload and does not ask to ignore it, the JSON is parsed into a TowardStatusAskResBean and
 * logged. This handler dispatches it no further.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.response.TowardStatusAskResBean;

import app.conversation.SocketConnector;
import app.emitter.SocketEmitter.SocketEventCallback;

public class TowardStatusAskHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final SocketConnector towardListener;

    public TowardStatusAskHandler(SocketConnection client, SocketConnector listener) {
        this.client = client;
        this.towardListener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("ack_dpg_toward_status_ask_tc", args);
            String rawData = client.extractPayload("ack_dpg_toward_status_ask_tc", args);
            if (client.shouldIgnore("ack_dpg_toward_status_ask_tc", rawData)) return;

            // A malformed payload makes fastjson throw, which the catch below prints; a null parse
            // result is simply logged as null.
            TowardStatusAskResBean updateKeyBean = JSON.parseObject(rawData, TowardStatusAskResBean.class);
            LogUtils.d("socketIoTowardStatusAckTc", GsonUtils.toJson(updateKeyBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
