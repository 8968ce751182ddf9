/*
 * Adapts NetCallback results to a RequestCallback. On success it hands over the whole
 * BaseResponse, envelope included, and on failure the NetException. Nothing happens when the
 * target callback is null.
 */
package app.net;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;
import network.NetCallback;

public class RawResponseCallback extends NetCallback {
    public final RequestCallback callback;

    public RawResponseCallback(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        if (callback != null) {
            callback.onSuccess((BaseResponse) response);
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
