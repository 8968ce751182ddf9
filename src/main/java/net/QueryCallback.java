package net;

import com.cylalia.buzzee.common_bean.exception.NetException;

import network.NetCallback;

/** The answer of a settings query, handed on to the callback that reads it. */
public class QueryCallback extends NetCallback<Object> {
    public final NetCallback<Object> callback;

    public QueryCallback(NetCallback callback) {
        // The callback must not be null: the first answer would throw.
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // Both outcomes are passed straight on, unchanged.
        callback.onSuccess(o);
    }

    @Override
    public void onError(NetException e) {
        callback.onError(e);
    }
}
