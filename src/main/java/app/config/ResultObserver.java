package app.config;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import network.NetCallback;

/** Hands the answer of a request on to a plain callback (the nearby location report). */
public class ResultObserver extends NetCallback<BaseResponse> {
    /**
     * The wrapped callback; every answer is handed to it unchanged.
     */
    public final NetCallback<Object> callback;

    public ResultObserver(NetCallback<Object> callback) {
        this.callback = callback;
    }

    /**
     * Errors pass through as they came, with no retry or message of its own.
     */
    @Override
    public void onError(NetException e) {
        callback.onError(e);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        callback.onSuccess(response);
    }
}
