/*
 * Adapts NetCallback results to a RequestCallback. On success it unwraps the BaseResponse data as
 * a CallOfflineCtrlEventResBean before passing it on, and a failure goes straight to onError.
 * Nothing is delivered when the target is null.
 */
package app.net;

import com.cylalia.buzzee.bzz_call.bean.response.CallOfflineCtrlEventResBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;
import network.NetCallback;

public class CallOfflineCtrlCallback extends NetCallback {
    public final RequestCallback callback;

    public CallOfflineCtrlCallback(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        if (callback != null) {
            // A null data field arrives at onSuccess as null, since casting null does not throw.
            CallOfflineCtrlEventResBean callBean = (CallOfflineCtrlEventResBean) ((BaseResponse) response).getData();
            callback.onSuccess(callBean);
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
