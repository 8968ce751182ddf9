/*
 * Adapts NetCallback results to a RequestCallback. On success it passes the BaseResponse data on
 * as a raw List, and a failure goes to onError. Both are ignored when the target is null.
 */
package app.net;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.List;

import request.RequestCallback;
import network.NetCallback;

public class ListResponseCallback extends NetCallback {
    public final RequestCallback callback;

    public ListResponseCallback(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        if (callback != null) {
            // Data that is not a List fails this cast, while null data passes through as null.
            callback.onSuccess((List) ((BaseResponse) response).getData());
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
