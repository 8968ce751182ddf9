/*
 * Handles a profile update for EditInfoPresenter. On success it hides loading and chains a
 * settings request whose reply goes to NotificationToyCallback. On failure it hides loading when
 * it can and shows a toast.
 */
package com.cylalia.buzzee.mine.presenter;

import app.config.UserApi;
import request.RequestCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

public class NoticeCallback extends RequestCallback<BaseResponse<UserInfoBean>> {
    public final EditInfoPresenter presenter;

    public NoticeCallback(EditInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<UserInfoBean> result) {
        // With the view detached, the settings request is not sent either.
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().hideLoading();
        UserApi.getSettings(new NotificationToyCallback(this.presenter));
    }

    @Override
    public void onFailure(NetException exception) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().hideLoading();
        }
        // The text comes from resource overall_notice_text1 through f0_2.a. It is shown even when
        // no view is attached.
        ToastUtils.showShort(com.blankj.utilcode.util.f0_2.a(R.string.overall_notice_text1));
    }
}
