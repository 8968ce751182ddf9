/*
 * Ends a login request for LoginPresenter. Both outcomes hide the loading indicator when a view is
 * present. A success whose isVVVVerify() is true, with the view attached, goes to onLoginError,
 * and a failure shows the exception message as a short toast.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

public class LoginCallback extends RequestCallback<UserLoginBean> {
    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserLoginBean result) {
        if(presenter.getView()!=null) presenter.getView().hideLoading();
        if (result.isVVVVerify() && presenter.isViewAttached()) {
            presenter.getView().onLoginError(result);
        }
    }

    @Override
    public void onFailure(NetException exception) {
        if(presenter.getView()!=null) presenter.getView().hideLoading();
        // The toast is shown even when no view is attached.
        ToastUtils.showShort(exception.getMessage());
    }
}
