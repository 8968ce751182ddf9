/*
 * Handles "dpg_int_activity_start_tc". The shared connection records the event and yields its
 * payload. Unless the payload is to be ignored, it is parsed into an IntActivityStartResEvent and
 * handed to the CallSocketIoEngine's onCallStart.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityStartResEvent;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import app.emitter.SocketEmitter.SocketEventCallback;

public class IntActivityStartHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final CallSocketIoEngine listener;

    public IntActivityStartHandler(SocketConnection client, CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        // A failure in extraction, parsing or onCallStart is caught and printed rather than thrown
        // to the caller.
        try {
            client.markReceived("dpg_int_activity_start_tc", args);
            String rawData = client.extractPayload("dpg_int_activity_start_tc", args);
            if (client.shouldIgnore("dpg_int_activity_start_tc", rawData)) return;

            IntActivityStartResEvent startEvent = JSON.parseObject(rawData, IntActivityStartResEvent.class);
            listener.onCallStart(startEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
