/*
 * Handles the reply to the forgotten-password e-mail request from EmailEditPresenter. Success
 * tells the view; an error ends the resend countdown, shows the message as a toast and logs it.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;

public class SendEmailCallback extends RequestCallback {

    public final EmailEditPresenter presenter;


    public SendEmailCallback(EmailEditPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(NetException exception) {
        if (presenter.countDownTimer != null) {
            // Calling onFinish directly, rather than cancel, runs the presenter's finish logic.
            // The session deadline is cleared, the view shows zero, and the timer is cancelled and
            // dropped, so the user can ask again at once.
            presenter.countDownTimer.onFinish();
        }
        ToastUtils.showShort(exception.getMessage());
        LogUtils.i(EmailEditPresenter.class.getSimpleName(), " sendEmail error : " + exception.getMessage());
    }

    @Override
    public void onSuccess(Object response) {
        if (presenter.getView() != null) {
            presenter.getView().onRequestSuccess();
        }
    }
}
