/*
 * Finishes the settings request that NoticeCallback starts. It stores the returned notification
 * config in the session. With the view attached, it also sets the toy's visibility from isShowToy
 * and posts a ToySwitchEvent, which MePresenter handles by setting its momentsChanged flag.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;
import app.permission.AppManager;
import event.ToySwitchEvent;

public class NotificationToyCallback extends RequestCallback<BaseResponse<AppNotificationConfigBean>> {

    public final EditInfoPresenter presenter;

    public NotificationToyCallback(EditInfoPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<AppNotificationConfigBean> result) {
        // Without a payload there is no session update, no view call and no event.
        if (result == null || result.getData() == null) {
            return;
        }
        WearData.getInstance().getAppSession().setAppNotificationConfigBean(result.getData());
        if (presenter.isViewAttached()) {
            presenter.getView().setToyVisible(result.getData().isShowToy());
            // Posted only when the view is attached. A reply that comes after the screen closes
            // stores the config but sends no event.
            AppManager.postStickyEvent(new ToySwitchEvent());
        }
    }

    @Override
    public void onFailure(NetException exception) {

    }
}
