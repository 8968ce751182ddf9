package app.config;

import com.cylalia.buzzee.common_bean.exception.NetException;

import network.NetCallback;
import request.RequestCallback;

/** The answer to the logout request, handed on to the caller's callback when there is one. */
public class LogoutCallback extends NetCallback<Object> {
    public final RequestCallback callback;

    public LogoutCallback(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // With a null callback, both outcomes are ignored.
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
