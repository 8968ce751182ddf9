/*
 * Handles "dpg_int_activity_res_tc", the accept-or-reject answer to an activity. Once the shared
 * connection has recorded it, extracted its payload and not asked to ignore it, the JSON becomes
 * an IntActivityAcceptOrRejectResEvent. That event is passed to the CallSocketIoEngine's
 * onAcceptOrReject.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityAcceptOrRejectResEvent;

import app.emitter.SocketEmitter.SocketEventCallback;

public class IntActivityResHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final com.cylalia.buzzee.im.call.CallSocketIoEngine listener;

    public IntActivityResHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        // Any Exception from extraction, parsing or the listener is caught and printed, so it does
        // not leave call.
        try {
            client.markReceived("dpg_int_activity_res_tc", args);
            String rawData = client.extractPayload("dpg_int_activity_res_tc", args);
            if (client.shouldIgnore("dpg_int_activity_res_tc", rawData)) return;

            IntActivityAcceptOrRejectResEvent acceptOrRejectResBean = JSON.parseObject(rawData, IntActivityAcceptOrRejectResEvent.class);
            listener.onAcceptOrReject(acceptOrRejectResBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
