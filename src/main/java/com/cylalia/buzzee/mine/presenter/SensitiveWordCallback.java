/*
 * Caches a sensitive-word config in the app session when one arrives. The presenter argument is
 * not kept, and failures are ignored.
 */
package com.cylalia.buzzee.mine.presenter;

import android.text.TextUtils;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.SensitiveWordBean;

public class SensitiveWordCallback extends RequestCallback<BaseResponse<SensitiveWordBean>> {

    public SensitiveWordCallback(LoginPresenter presenter) {

    }

    @Override
    public void onSuccess(BaseResponse<SensitiveWordBean> result) {
        // Only a payload with a non-empty reg value replaces the stored bean, so an empty reply
        // keeps the earlier one.
        if(result.getData()!= null && !TextUtils.isEmpty(result.getData().getReg())){
            WearData.getInstance().getAppSession().setSensitiveWordBean(result.getData());
        }
    }

    @Override
    public void onFailure(NetException exception) {

    }
}
