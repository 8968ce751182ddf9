/*
 * Handles "dpg_global_user_state_ask_tc" as a prompt to send a heartbeat. After the shared
 * connection records the event, extracts its payload and does not ask to ignore it, the JSON is
 * parsed into a GlobalHeartbeatUserStateAskResBean and logged. The bean's business type is then
 * handed to HeartbeatManager.sendHeartbeat.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.bzz_call.bean.response.GlobalHeartbeatUserStateAskResBean;

import app.call.HeartbeatManager;
import app.emitter.SocketEmitter.SocketEventCallback;

public class GlobalUserStateAskHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final com.cylalia.buzzee.im.call.CallSocketIoEngine stateListener;

    public GlobalUserStateAskHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.stateListener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_global_user_state_ask_tc", args);
            String rawData = client.extractPayload("dpg_global_user_state_ask_tc", args);
            if (client.shouldIgnore("dpg_global_user_state_ask_tc", rawData)) return;

            GlobalHeartbeatUserStateAskResBean heartbeatRspEntity = JSON.parseObject(rawData, GlobalHeartbeatUserStateAskResBean.class);
            LogUtils.d("socketIoGlobalHeartiUserStateAskTc", GsonUtils.toJson(heartbeatRspEntity));
            // The catch below covers any failure on this line, including a payload that parses to
            // null; in that case no heartbeat is sent.
            HeartbeatManager.Holder.instance.sendHeartbeat(heartbeatRspEntity.getBusinessType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
