/*
 * Request callback that ignores both success and failure. The MePresenter passed in is not stored.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.exception.NetException;

public class SilentCallback extends RequestCallback{


    public SilentCallback(MePresenter presenter) {
        super();
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailure(NetException exception) {

    }
}
