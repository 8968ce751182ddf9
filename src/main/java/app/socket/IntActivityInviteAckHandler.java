/*
 * Handles "ack_dpg_int_activity_inti_tc", the ack for an activity invite. The shared connection
 * records the event and supplies its payload. Unless that payload is to be ignored, it is parsed
 * into an IntActivityInviteResBean and logged.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteResBean;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import app.emitter.SocketEmitter.SocketEventCallback;

public class IntActivityInviteAckHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final CallSocketIoEngine listener;

    public IntActivityInviteAckHandler(SocketConnection client, CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("ack_dpg_int_activity_inti_tc", args);
            String rawData = client.extractPayload("ack_dpg_int_activity_inti_tc", args);
            if (client.shouldIgnore("ack_dpg_int_activity_inti_tc", rawData)) return;

            // fastjson throws on malformed JSON; the catch below prints that, and a null result is
            // simply logged as null.
            IntActivityInviteResBean callStartRspEntity = JSON.parseObject(rawData, IntActivityInviteResBean.class);
            LogUtils.d("socketIoIntActivityInviteAckTc", GsonUtils.toJson(callStartRspEntity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
