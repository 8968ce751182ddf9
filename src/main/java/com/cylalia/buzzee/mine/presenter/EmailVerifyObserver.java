/*
 * Reports an email code check to the account view. The response's encrypted flag is decrypted and
 * counts as passed only when it equals the text "true". Anything else, or a failed request,
 * reports false with a message, and nothing is reported once the view is detached.
 */
package com.cylalia.buzzee.mine.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.wear_data.user.bean.UserEmailVerifyBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import request.RequestCallback;

public class EmailVerifyObserver extends RequestCallback {
    public final AccountPresenter presenter;

    public EmailVerifyObserver(AccountPresenter p) { this.presenter = p; }

    @Override
    public void onSuccess(Object response) {
        UserEmailVerifyBean userEmailVerifyBean = (UserEmailVerifyBean)response;
        if (presenter.isViewAttached()) {
            // TextUtils.equals also accepts a null decrypted value, which then counts as a failed
            // check.
            if (TextUtils.equals("true", AESUtil.decryptXYService(userEmailVerifyBean.getVvv()))) {
                presenter.getView().onVerifyCodeResult(true, "");
            } else {
                presenter.getView().onVerifyCodeResult(false, f0_2.a(R.string.signup_success_toast1));
            }
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (presenter.isViewAttached()) {
            presenter.getView().onVerifyCodeResult(false, e.getMessage());
        }
    }
}
