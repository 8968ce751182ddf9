/*
 * Reports the result of an Allania login request to the event log and to the
 * PrivacySettingPresenter's view. onError logs a failure with the exception code, then forwards
 * the exception to an attached view. onSuccess logs marker "1" or "2" depending on whether the
 * response carries a user id, then passes the login data on.
 */
package com.cylalia.buzzee.mine.presenter;

import android.text.TextUtils;

import app.chat3.ActionLogger;
import request.RequestCallback;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

/**
 * Logs the outcome of the Allania login and hands it to PrivacySettingPresenter's view.
 */
public class AllaniaLoginCallback extends RequestCallback {

    public final PrivacySettingPresenter presenter;


    public AllaniaLoginCallback(PrivacySettingPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(NetException exception) {
        if (exception != null) {
            // Logged only for a non-null exception, because the code is read from it; the view
            // below is still told even when the exception is null.
            ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("allania login in", "fail", null, exception.getCode()));
        }
        if (presenter.isViewAttached()) {
            presenter.getView().onLoginError(exception);
        }
    }

    @Override
    public void onSuccess(Object response) {
        BaseResponse<UserLoginBean> resultEntity = (BaseResponse<UserLoginBean>) response;
        // Marker "1" covers every gap in the chain: a null response, null data, null user states,
        // or an empty user id. Only a non-empty user id yields "2".
        if (resultEntity == null || resultEntity.getData() == null || resultEntity.getData().getUserStates() == null || TextUtils.isEmpty(resultEntity.getData().getUserStates().getUserId())) {
            ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("allania login in", "success", "1", null));
        } else {
            ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("allania login in", "success", "2", null));

        }
        // This checks getView() rather than isViewAttached(), and a response whose data is null
        // still reaches onLoginSuccess, as null.
        if (presenter.getView() != null && resultEntity != null) {
            presenter.getView().onLoginSuccess(resultEntity.getData());
        }
    }
}
