/*
 * Handles "dpg_common_toy_info_push_tc". After recording, extraction and the ignore check on the
 * shared connection, the payload is parsed into one ToyCommonBindResBean. That bean is merged into
 * ToyBindManager's bind results as a single-element list.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;

import app.call.ToyBindManager;
import app.emitter.SocketEmitter.SocketEventCallback;

public class CommonToyInfoPushHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final com.cylalia.buzzee.im.call.CallSocketIoEngine toyListener;

    public CommonToyInfoPushHandler(SocketConnection client, com.cylalia.buzzee.im.call.CallSocketIoEngine astonEntry) {
        this.client = client;
        this.toyListener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        // Any Exception from extraction, parsing or the merge is caught and printed, so one bad
        // push does not propagate out of the socket callback.
        try {
            client.markReceived("dpg_common_toy_info_push_tc", args);
            String rawData = client.extractPayload("dpg_common_toy_info_push_tc", args);
            if (client.shouldIgnore("dpg_common_toy_info_push_tc", rawData)) return;

            ToyCommonBindResBean toyBindBean = JSON.parseObject(rawData, ToyCommonBindResBean.class);
            // A payload that parses to null is skipped entirely, so nothing is logged or merged.
            if (toyBindBean != null) {
                LogUtils.d("onRecCommonToyInfo", GsonUtils.toJson(toyBindBean));
                // The bean is passed through CollectionUtils.newArrayList before mergeBindResults receives it.
                ToyBindManager.Holder.instance.mergeBindResults(com.blankj.utilcode.util.CollectionUtils.newArrayList(toyBindBean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
