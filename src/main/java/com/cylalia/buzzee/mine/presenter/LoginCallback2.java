/*
 * Handles the response of a login request for PrivacySettingPresenter's view. On success it logs
 * the login and routes the user. A response with a user id goes to the home screen or to
 * OpenPrePageActivity, depending on the session's isOpenPrePageOne flag; otherwise it goes to
 * presenter.openSettings(). On error, code "50017" is also logged as a success and sent to
 * openSettings, while any other error shows its message.
 */
package com.cylalia.buzzee.mine.presenter;

import android.app.Activity;

import app.chat3.ActionLogger;
import app.chat3.Router;
import request.RequestCallback;
import app.startup2.AppNavigator;
import com.blankj.utilcode.util.g0_2;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

public class LoginCallback2 extends RequestCallback {

    public final PrivacySettingPresenter presenter;


    public LoginCallback2(PrivacySettingPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(NetException exception) {
        // When the view is detached nothing happens, and the loading indicator is not hidden
        // either.
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            if (exception.getCode().equals("50017")) {
                ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("login in success"));
                presenter.openSettings();
            } else {
                presenter.getView().showLoginError(exception.getMessage());
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        UserInfoBean userInfoBean = (UserInfoBean) response;
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("login in success"));
            // The user id is passed to g0_2.c; routing onward needs a non-null bean and a false
            // result from that check.
            if (userInfoBean != null && !g0_2.c(userInfoBean.getUserId())) {
                if (!WearData.getInstance().getUserSession().getUserLoginBean().isOpenPrePageOne()) {
                    // This flag is stored with setOnce only on the path that goes straight to the
                    // home screen.
                    AppCacheData.getInstance().setOnce("key_is_check_query_service", Boolean.TRUE);
                    // The view is cast to Activity for navigation, so it must be an Activity.
                    AppNavigator.navigateToHome((Activity) presenter.getView());
                } else {
                    Router.navigateCallback((Activity) presenter.getView(), "/mine/activity/OpenPrePageActivity", null, "right_in");
                }
            } else {
                presenter.openSettings();
            }
        }
    }
}
