/*
 * Handles the reply to the sign-up e-mail change request from EmailEditPresenter and tells the
 * view of success or failure. On failure the server message is also shown as a toast, even when no
 * view is attached.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;

public class SendEmailCodeCallback extends RequestCallback {

    public final EmailEditPresenter presenter;


    public SendEmailCodeCallback(EmailEditPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(NetException exception) {
        if (presenter.getView() != null) {
            presenter.getView().onRequestFailed();
        }
        ToastUtils.showShort(exception.getMessage());
    }

    @Override
    public void onSuccess(Object response) {
        if (presenter.getView() != null) {
            presenter.getView().onRequestSuccess();
        }
    }
}
