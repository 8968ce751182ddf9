/*
 * Handles the "ack_dpg_int_activity_upgrade_tc" acknowledgement. After the shared connection
 * records it, extracts its payload and does not ask to ignore it, the JSON is parsed into an
 * IntActivityUpgradeCallReqBean from the request bean package. That bean is passed to the
 * CallSocketIoEngine's onCallUpgrade.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityUpgradeCallReqBean;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import app.emitter.SocketEmitter.SocketEventCallback;

public class IntActivityUpgradeHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final CallSocketIoEngine listener;

    public IntActivityUpgradeHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        // Any Exception from extraction, parsing or onCallUpgrade is caught and printed here.
        try {
            client.markReceived("ack_dpg_int_activity_upgrade_tc", args);
            String rawData = client.extractPayload("ack_dpg_int_activity_upgrade_tc", args);
            if (client.shouldIgnore("ack_dpg_int_activity_upgrade_tc", rawData)) return;

            IntActivityUpgradeCallReqBean resBean = JSON.parseObject(rawData, IntActivityUpgradeCallReqBean.class);
            listener.onCallUpgrade(resBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
