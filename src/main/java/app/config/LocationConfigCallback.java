/*
 * Stores the location list from a response in the WearData app session and passes that list to an
 * optional RequestCallback. On failure it logs the message and forwards the NetException.
 */
package app.config;

import request.RequestCallback;
import network.NetCallback;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.List;

public class LocationConfigCallback extends NetCallback {
    public final RequestCallback callback;

    public LocationConfigCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求成功后走这里
     *
     * @param response 请求结果
     */
    @Override
    public void onSuccess(Object response) {
        BaseResponse res = (BaseResponse) response;
        // Null data replaces the session list with null; another type throws ClassCastException
        // before the session changes.
        List data = (List) res.getData();
        //数据存储s
        WearData.getInstance().getAppSession().setLocationConfig(data);
        LogUtils.i("getLocationConfig", "ResponseBody onSuccess");
        // Runs after the session update, so the callback can read the new list from the session.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    /**
     * 请求失败走这个回调
     *
     * @param e 错误回调
     */
    @Override
    public void onError(NetException e) {
        LogUtils.i("getLocationConfig", "ResponseBody onError : " + e.getMessage());
        LogUtils.e("URL_LANGUAGE_CONFIG__NetException: " + e.message);
        if (callback != null) {
            callback.onError(e);
        }
    }
}
