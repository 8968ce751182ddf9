/*
 * Turns the result of an e-mail binding request into a call to the PrivacySettingPresenter view's
 * onRegisterResult: false with the server message on error, true with an empty message on success.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.exception.NetException;

public class BindEmailCallback extends RequestCallback {

    public final PrivacySettingPresenter presenter;


    public BindEmailCallback(PrivacySettingPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(NetException exception) {
        if (presenter.isViewAttached()) {
            presenter.getView().onRegisterResult(false, exception.getMessage());
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The response body is not read; success is reported only through the true flag.
        presenter.getView().onRegisterResult(true, "");
    }
}
