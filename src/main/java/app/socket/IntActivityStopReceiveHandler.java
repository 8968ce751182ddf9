/*
 * Handles "dpg_int_activity_stop_receive_tc". After the shared connection records the event,
 * extracts its payload and does not ask to ignore it, the JSON is parsed into an
 * IntActivityStopReceiveResEvent. That event is passed to the CallSocketIoEngine's onStopReceive.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityStopReceiveResEvent;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import app.emitter.SocketEmitter.SocketEventCallback;

public class IntActivityStopReceiveHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final CallSocketIoEngine listener;

    public IntActivityStopReceiveHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        // Any Exception from extraction, parsing or onStopReceive is caught and printed, so it
        // does not escape call.
        try {
            client.markReceived("dpg_int_activity_stop_receive_tc", args);
            String rawData = client.extractPayload("dpg_int_activity_stop_receive_tc", args);
            if (client.shouldIgnore("dpg_int_activity_stop_receive_tc", rawData)) return;

            IntActivityStopReceiveResEvent stopReceiveResBean = JSON.parseObject(rawData, IntActivityStopReceiveResEvent.class);
            listener.onStopReceive(stopReceiveResBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
