/*
 * Callback for a MinePresenter request. On success it calls the view's submitUnitSystem and hides
 * loading; on failure it shows the error message and hides loading. Neither branch runs while the
 * view is detached.
 */
package com.cylalia.buzzee.mine.presenter;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class OperationResultObserver extends RequestCallback {

    public final MinePresenter presenter;

    public OperationResultObserver(MinePresenter p) {
        this.presenter = p;
    }

    @Override
    public void onSuccess(Object response) {
        BaseResponse beanBaseResponse=(BaseResponse)response;
        if (this.presenter.isViewAttached()) {

            this.presenter.getView().submitUnitSystem();
            this.presenter.getView().hideLoading();
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showMessage(e.getMessage());
            this.presenter.getView().hideLoading();
        }
    }
}
