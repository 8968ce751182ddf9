/*
 * Shows the data of an OpenPrePageBean response on OpenPrePagePresenter's view, or the failure
 * message instead. Once the view is detached, it does nothing.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.OpenPrePageBean;

public class OpenPrePageCallback extends RequestCallback<BaseResponse<OpenPrePageBean>> {

    public final OpenPrePagePresenter presenter;

    public OpenPrePageCallback(OpenPrePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<OpenPrePageBean> result) {
        if (!presenter.isViewAttached()) return;
        // The payload is passed on as it is, so a null data field reaches showPrePageInfo.
        this.presenter.getView().showPrePageInfo(result.getData());
    }

    @Override
    public void onFailure(NetException exception) {
        if (!presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().showError(exception.getMessage());
    }

}
