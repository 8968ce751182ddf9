/*
 * Reports a profile update to ProfileEditPresenter's view. Loading is hidden first, then
 * onUpdateSuccess is called, or the failure message is shown through showErrorMessage.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

public class UpdateInfoCallback extends RequestCallback<BaseResponse<Object>> {
    public final ProfileEditPresenter presenter;

    public UpdateInfoCallback(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<Object> result) {
        // A detached view gets no call on either path.
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().hideLoading();
        this.presenter.getView().onUpdateSuccess();
    }

    @Override
    public void onFailure(NetException exception) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().hideLoading();
        this.presenter.getView().showErrorMessage(exception.getMessage());
    }
}
