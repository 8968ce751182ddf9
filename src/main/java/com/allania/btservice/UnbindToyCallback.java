/*
 * Logs the outcome of a toy unbinding request: the failure message at info level, or the raw
 * response string at debug level.
 */
package com.allania.btservice;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;

public class UnbindToyCallback extends network.NetCallback {
    @Override
    public void onFailure(NetException e) {
        LogUtils.i("ToyModel", " unBindToy  NetException = " + e.getMessage());
    }

    @Override
    public void onSuccess(Object o) {
        LogUtils.d("ToyModel", " unBindToy  response = " + (String) o);
    }
}
