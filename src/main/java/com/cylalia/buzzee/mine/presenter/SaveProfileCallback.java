/*
 * Ends the profile save of the info-completion flow that NavPagePresenter runs. Both outcomes
 * first log a register result tagged with the presenter's uuid. Then, with the view attached,
 * success hides loading and opens the next screen, and failure shows the error message.
 */
package com.cylalia.buzzee.mine.presenter;

import android.text.TextUtils;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import chat.ui.BirthdayValidator;
import app.startup2.AppNavigator;
import app.chat3.Router;

public class SaveProfileCallback extends RequestCallback<BaseResponse<Object>> {

    public final NavPagePresenter presenter;

    public SaveProfileCallback(NavPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<Object> result) {
        WearData.getInstance().getUserSession().setUserInfoBean(WearData.getInstance().getUserSession().getUserInfoBean());
        // Logged before the view check, so the result is recorded even when the screen is gone.
        // The third value is the photo count as text: 3 photos give "3".
        BirthdayValidator.logRegisterResult("success", null, String.valueOf(WearData.getInstance().getUserSession().getUserInfoBean().getPhotos().size()), presenter.uuid);
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().hideLoading();
        // When the login bean's isOpenPrePageOne is true, the flow goes to the OpenPrePageActivity
        // route with the right_in transition. Otherwise it goes straight to home.
        if (WearData.getInstance().getUserSession().getUserLoginBean().isOpenPrePageOne()) {
            Router.navigateCallback(this.presenter.getView().getHostActivity(), "/mine/activity/OpenPrePageActivity", null, "right_in");
        }else {
            AppNavigator.navigateToHome(this.presenter.getView().getHostActivity());
        }
    }

    @Override
    public void onFailure(NetException exception) {
        // The logged code is 50027 for every failure except one whose code is exactly Pornography,
        // which is logged under that name. TextUtils.equals also copes with a null code.
        String errCode = "50027";
        if ((exception != null) && (TextUtils.equals("Pornography", exception.getCode()))) {
            errCode = "Pornography";
        }
        BirthdayValidator.logRegisterResult("fail", errCode, "", presenter.uuid);
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().showError(exception.getMessage());
    }

}
