/*
 * Relays one upload's events to an optional RequestCallback: progress ticks pass straight through,
 * success passes the response data as a List, and errors are forwarded. With a null callback every
 * event is dropped and nothing is stored.
 */
package app.config;

import request.RequestCallback;
import network.NetCallback;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.List;

public class UploadProgressCallback extends NetCallback {

    public final RequestCallback callback;

    public UploadProgressCallback(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        BaseResponse res = (BaseResponse) response;
        if (callback != null) {
            // Null data passes through as null; a non-List type throws ClassCastException.
            callback.onSuccess((List) res.getData());
        }
    }

    @Override
    public void onProgress(long progress, long total) {
        if (callback != null) {
            callback.onProgress(progress, total);
        }
    }

    @Override
    public void onError(NetException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
