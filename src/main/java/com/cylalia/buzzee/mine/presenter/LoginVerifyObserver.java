/*
 * Passes the login check's extra-verification flag to the account view's onEmailCheckResult, or
 * shows the error message on failure. Neither step runs without a view.
 */
package com.cylalia.buzzee.mine.presenter;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import request.RequestCallback;

public class LoginVerifyObserver extends RequestCallback {

    public final AccountPresenter presenter;

    public LoginVerifyObserver(AccountPresenter p) { this.presenter = p; }

    @Override
    public void onSuccess(Object response) {
        // The response must be a BaseResponse with non-null data, since the flag is read before
        // the view check.
        UserLoginBean userLoginBean = ((BaseResponse<UserLoginBean>) response).getData();
        boolean extraVerify = userLoginBean.isVVVVerify();
        if (this.presenter.getView() != null) {
            presenter.getView().onEmailCheckResult(extraVerify);
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (this.presenter.getView() != null)
            this.presenter.getView().showToast(e.getMessage());
    }
}
