/*
 * Adapts a network callback to a RequestCallback: failures go to onError, and the success payload,
 * cast to DfuBean, goes to onResult.
 */
package com.allania.btservice;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.toy.bean.DfuBean;

public class ToyDfuCallback extends network.NetCallback {
    public final request.RequestCallback listener;

    public ToyDfuCallback(request.RequestCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onFailure(NetException netException) {
        if(listener != null){
            listener.onError(netException);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The cast runs before the listener check, so a payload of another type throws even when
        // the listener is null.
        DfuBean dfuBean = (DfuBean) o;
        if(listener != null){
            listener.onResult(dfuBean);
        }
    }
}
