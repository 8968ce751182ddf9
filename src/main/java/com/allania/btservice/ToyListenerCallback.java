/*
 * Forwards network callbacks to a RequestCallback: errors go to onError and the success payload,
 * cast to String, goes to onResult. With a null listener nothing is forwarded.
 */
package com.allania.btservice;

import com.cylalia.buzzee.common_bean.exception.NetException;

public class ToyListenerCallback extends network.NetCallback {
    public final request.RequestCallback listener;

    public ToyListenerCallback(request.RequestCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onFailure(NetException netException) {
        if (listener != null) {
            listener.onError(netException);
        }
    }

    @Override
    public void onSuccess(Object o) {
        String s = (String) o;
        if (listener != null) {
            listener.onResult(s);
        }
    }
}
