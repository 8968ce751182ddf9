/*
 * Handles "dpg_int_activity_no_arrive_tc". It records the event and extracts its payload on the
 * shared connection, and skips it when shouldIgnore returns true. Otherwise it parses the payload
 * into an IntActivityNoArriveResEvent for the CallSocketIoEngine's onNoArrive.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityNoArriveResEvent;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import app.emitter.SocketEmitter.SocketEventCallback;

public class IntActivityNoArriveHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final CallSocketIoEngine listener;

    public IntActivityNoArriveHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_int_activity_no_arrive_tc", args);
            String rawData = client.extractPayload("dpg_int_activity_no_arrive_tc", args);
            if (client.shouldIgnore("dpg_int_activity_no_arrive_tc", rawData)) return;

            // Whatever fastjson returns, null included, goes straight to onNoArrive; exceptions
            // from parsing or the listener are caught and printed below.
            IntActivityNoArriveResEvent noArriveResBean = JSON.parseObject(rawData, IntActivityNoArriveResEvent.class);
            listener.onNoArrive(noArriveResBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
