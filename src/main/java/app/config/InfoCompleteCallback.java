/*
 * Logs the result of the info post and forwards the raw result or the NetException to an optional
 * RequestCallback. Nothing is stored here.
 */
package app.config;

import request.RequestCallback;
import network.NetCallback;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;

public class InfoCompleteCallback extends NetCallback<Object> {

    public final RequestCallback callback;

    /**
     * 构造方法.
     *
     * @param callback 请求
     */
    public InfoCompleteCallback(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        LogUtils.i("InfoCompleteModel", " postInfo success ");
        // With a null callback, both outcomes only log.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(NetException e) {
        LogUtils.e("InfoCompleteModel", " postInfo error = " + e.getMessage());
        if (callback != null) {
            callback.onError(e);
        }
    }
}
