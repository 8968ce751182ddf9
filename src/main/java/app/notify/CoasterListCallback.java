/*
 * Refills CoasterControl.coasters from a coaster list reply and passes the list on; failures are
 * forwarded, logged under queryCoasterList and toasted.
 */
package app.notify;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import network.NetCallback;
import request.RequestCallback;

public class CoasterListCallback extends NetCallback {
    public final CoasterControl owner;
    public final RequestCallback callback;

    public CoasterListCallback(CoasterControl owner, RequestCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(NetException error) {
        if (callback != null) {
            callback.onFailure(error);
        }
        owner.logNetError("queryCoasterList", error);
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        BaseResponse scripts = (BaseResponse) result;
        // The list is cleared even when the reply is null or empty, so such a reply leaves it
        // empty; otherwise the items are added and shuffled into random order.
        owner.coasters.clear();
        if (scripts != null && scripts.getData() != null && !((List) scripts.getData()).isEmpty()) {
            owner.coasters.addAll((Collection) scripts.getData());
            Collections.shuffle(owner.coasters);
        }

        if (callback != null) {
            // The callback receives the owner's own list object rather than the response.
            callback.onSuccess(owner.coasters);
        }
    }
}
