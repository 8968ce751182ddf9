/*
 * Handles "dpg_int_activity_switch_suc_tc". Once the shared connection has recorded the event,
 * extracted its payload and not asked to ignore it, the JSON is parsed into an
 * IntActivityCallChangeResBean. That bean is handed to the CallSocketIoEngine's onCallTypeChange.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityCallChangeResBean;

import app.emitter.SocketEmitter.SocketEventCallback;

public class IntActivitySwitchHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final com.cylalia.buzzee.im.call.CallSocketIoEngine listener;

    public IntActivitySwitchHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        // Any Exception from extraction, parsing or onCallTypeChange is caught and printed rather
        // than thrown.
        try {
            client.markReceived("dpg_int_activity_switch_suc_tc", args);
            String rawData = client.extractPayload("dpg_int_activity_switch_suc_tc", args);
            if (client.shouldIgnore("dpg_int_activity_switch_suc_tc", rawData)) return;

            IntActivityCallChangeResBean modeBean = JSON.parseObject(rawData, IntActivityCallChangeResBean.class);
            listener.onCallTypeChange(modeBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
