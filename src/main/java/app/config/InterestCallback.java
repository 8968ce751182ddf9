/*
 * Stores the interest list from a response in the WearData app session. The whole BaseResponse,
 * not just the list, is then passed to an optional RequestCallback, and errors are logged and
 * forwarded unchanged.
 */
package app.config;

import request.RequestCallback;
import network.NetCallback;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.List;

public class InterestCallback extends NetCallback {
    public final RequestCallback callback;

    public InterestCallback(RequestCallback callback){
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
        // Null data is logged as null and passed on to the session as is.
        LogUtils.d("queryInterests"," list Tag = " + (res.getData() == null ? null : ((List) res.getData()).size()));
        // The log above and this line both cast the data to List; any other type throws
        // ClassCastException before anything is stored.
        List data = (List) res.getData();
        //数据存储s
        WearData.getInstance().getAppSession().setInterestConfig(data);

        // Unlike the language and location callbacks, this passes the full response wrapper.
        if (callback != null) {
            callback.onSuccess(res);
        }
    }

    /**
     * 请求失败走这个回调
     *
     * @param e 错误回调
     */
    @Override
    public void onError(NetException e) {
        LogUtils.e("queryInterests", " NetException = " + e.getMessage());
        if (callback != null) {
            callback.onError(e);
        }
    }
}
