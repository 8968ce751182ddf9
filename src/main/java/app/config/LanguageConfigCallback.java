/*
 * Stores the language list from a response in the WearData app session and passes that same list
 * to an optional RequestCallback. Errors are logged twice, with the tag and with the exception's
 * message field, then forwarded.
 */
package app.config;

import request.RequestCallback;
import network.NetCallback;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.List;

public class LanguageConfigCallback extends NetCallback {

    public final RequestCallback callback;
    public LanguageConfigCallback(RequestCallback callback){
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
        // Null data is stored as null, replacing any existing session list; non-List data throws
        // ClassCastException before the session changes.
        List data = (List) res.getData();
        //数据存储s
        WearData.getInstance().getAppSession().setLanguageConfig(data);
        LogUtils.i("getLanguageConfig", "ResponseBody onSuccess");
        // The caller gets the list, not the wrapper, and only after the session has been updated.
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
        // Errors are logged and then forwarded to the caller.
        LogUtils.i("getLanguageConfig", "ResponseBody onError : " + e.getMessage());
        LogUtils.e("URL_LANGUAGE_CONFIG__NetException: " + e.message);
        if (callback != null) {
            callback.onError(e);
        }
    }
}
