/*
 * Turns an e-mail verification response into onEmailVerifyResult on the PrivacySettingPresenter
 * view. The response body decides the outcome rather than the request's success: only when the
 * decrypted getVvv() value equals "true" is the result positive.
 */
package com.cylalia.buzzee.mine.presenter;

import android.text.TextUtils;

import request.RequestCallback;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.wear_data.user.bean.UserEmailVerifyBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

public class VerifyEmailCallback extends RequestCallback {

    public final PrivacySettingPresenter presenter;


    public VerifyEmailCallback(PrivacySettingPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(NetException exception) {
        if (presenter.isViewAttached()) {
            presenter.getView().onEmailVerifyResult(false, exception.getMessage());
        }
    }

    @Override
    public void onSuccess(Object response) {
        UserEmailVerifyBean bean = (UserEmailVerifyBean)response;
        if (presenter.isViewAttached()) {
            // TextUtils.equals compares by content and returns false for a null decrypted value,
            // so anything other than exactly "true" counts as a failure.
            if(TextUtils.equals("true",AESUtil.decryptXYService(bean.getVvv()))){
                presenter.getView().onEmailVerifyResult(true, "");
            }else{
                // The failure message is the signup_success_toast1 string resource passed through
                // f0_2.a.
                presenter.getView().onEmailVerifyResult(false, f0_2.a(R.string.signup_success_toast1));
            }
        }
    }
}
