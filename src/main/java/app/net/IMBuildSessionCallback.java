/*
 * Adapts NetCallback results to a RequestCallback. On success it passes on the BaseResponse data
 * cast to IMBuildSessionResBean, and a failure goes to onError. A null target callback silences
 * both.
 */
package app.net;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.response.IMBuildSessionResBean;

import request.RequestCallback;
import network.NetCallback;

public class IMBuildSessionCallback extends NetCallback {
    public final RequestCallback callback;

    public IMBuildSessionCallback(RequestCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        if (callback != null) {
            // Response data of any other type fails this cast with a ClassCastException.
            callback.onSuccess((IMBuildSessionResBean) ((BaseResponse) response).getData());
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
