/*
 * Adapts a NetCallback to a RequestCallback. A success response is cast to BaseResponse and passed
 * on whole, and a failure goes to onError unchanged. Both are dropped when the target callback is
 * null.
 */
package app.net;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;
import network.NetCallback;

public class BaseResponseCallback extends NetCallback {
    public final RequestCallback callback;

    public BaseResponseCallback(RequestCallback callback) {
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
