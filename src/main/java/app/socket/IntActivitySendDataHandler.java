/*
 * Handles "dpg_int_activity_send_data_tc". It records the event and extracts its payload on the
 * shared connection, and stops if shouldIgnore returns true. Otherwise it parses the JSON into an
 * IntActivitySendDataResEvent and passes it to the CallSocketIoEngine's onSendData.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivitySendDataResEvent;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import app.emitter.SocketEmitter.SocketEventCallback;

public class IntActivitySendDataHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final CallSocketIoEngine listener;

    public IntActivitySendDataHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        // Any Exception from extraction, parsing or onSendData is caught and printed, so it never
        // propagates out of call.
        try {
            client.markReceived("dpg_int_activity_send_data_tc", args);
            String rawData = client.extractPayload("dpg_int_activity_send_data_tc", args);
            if (client.shouldIgnore("dpg_int_activity_send_data_tc", rawData)) return;

            IntActivitySendDataResEvent intActivitySendDataResBean = JSON.parseObject(rawData, IntActivitySendDataResEvent.class);
            listener.onSendData(intActivitySendDataResBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
