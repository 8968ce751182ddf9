/*
 * Handles "dpg_common_toy_info_ask_tc". The event is recorded and its payload extracted through
 * the shared SocketConnection, then the payload is parsed into a CommonToyInfoAskResBean and
 * logged. Finally it is turned into a call to ToyBindManager's reportToysWithType with the bean's
 * business type.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.bzz_call.bean.response.CommonToyInfoAskResBean;

import app.call.ToyBindManager;
import app.emitter.SocketEmitter.SocketEventCallback;

public class CommonToyInfoAskHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final com.cylalia.buzzee.im.call.CallSocketIoEngine toyAskListener;

    public CommonToyInfoAskHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.toyAskListener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        // Exceptions from any step below are caught and printed rather than thrown back to the
        // caller.
        try {
            client.markReceived("dpg_common_toy_info_ask_tc", args);
            String rawData = client.extractPayload("dpg_common_toy_info_ask_tc", args);
            if (client.shouldIgnore("dpg_common_toy_info_ask_tc", rawData)) return;

            CommonToyInfoAskResBean toyBindBean = JSON.parseObject(rawData, CommonToyInfoAskResBean.class);
            LogUtils.d("socketIoCommonToyInfoAskTc", GsonUtils.toJson(toyBindBean));
            // When the payload parses to null, an empty string is passed as the business type, so
            // a report is still requested.
            ToyBindManager.Holder.instance.reportToysWithType(toyBindBean != null ? toyBindBean.getBusinessType() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
