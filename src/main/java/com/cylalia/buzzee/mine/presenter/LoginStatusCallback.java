/*
 * Turns a user-info response into the login result for LoginPresenter's view, logging event Y0001
 * each time it reports the login as finished. Any other failure shows its message instead.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import app.chat3.ActionLogger;

public class LoginStatusCallback extends RequestCallback<UserInfoBean> {
    public final LoginPresenter presenter;

    public LoginStatusCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserInfoBean result) {
        if (presenter.getView() == null) return;
        ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("login in success"));
        // Passes false only when result is non-null and g0_2.c returns false for its user id. A
        // null result passes true.
        presenter.getView().onLoginFinished(!(result != null && !com.blankj.utilcode.util.g0_2.c(result.getUserId())));
    }

    @Override
    public void onFailure(NetException exception) {
        if (presenter.getView() == null) return;
        // Failure code 50017 is handled like a success, with the same log event and
        // onLoginFinished(true).
        if (exception.getCode().equals("50017")) {
            ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("login in success"));
            presenter.getView().onLoginFinished(true);
        } else {
            presenter.getView().showError(exception.getMessage());
        }
    }
}
