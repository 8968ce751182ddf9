/*
 * Handles the login request's result for the account presenter. Success logs a login event and
 * tells the view whether the returned user has a user id. Error code 50017 logs the same event and
 * reports false, while any other error shows its message. Nothing happens while the view is
 * detached.
 */
package com.cylalia.buzzee.mine.presenter;

import com.blankj.utilcode.util.g0_2;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.Objects;

import app.chat3.ActionLogger;
import request.RequestCallback;

/**
 * 登录结果观察者
 */
public class LoginResultObserver extends RequestCallback {

    public final AccountPresenter presenter;

    public LoginResultObserver(AccountPresenter p) { this.presenter = p; }

    @Override
    public void onSuccess(Object response) {
        UserInfoBean userInfoBean = (UserInfoBean)response;
        if (this.presenter.isViewAttached()) {

            ActionLogger.LoggerHolder.instance.logEvent("Y0001", new LogLoginBean("login in success"));

            // A null bean reports false; otherwise the result is the negation of g0_2.c applied to
            // the user id.
            this.presenter.getView().onPrivacyAgreementChanged((userInfoBean != null  && !g0_2.c(userInfoBean.getUserId())));
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (this.presenter.isViewAttached()) {
            // Objects.equals keeps a null error code from throwing and sends it to the toast
            // branch.
            if (Objects.equals(e.getCode(), "50017")) {

                ActionLogger.LoggerHolder.instance.logEvent("Y0001", new LogLoginBean("login in success"));

                this.presenter.getView().onPrivacyAgreementChanged(false);
            } else {
                this.presenter.getView().showToast(e.getMessage());
            }
        }
    }
}
