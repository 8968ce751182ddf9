/*
 * Stores a loaded notification config in the app session and shows it on
 * NotificationSettingsPresenter's view. Failures are ignored.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;

public class NotificationConfigCallback extends RequestCallback<BaseResponse<AppNotificationConfigBean>> {

    public final NotificationSettingsPresenter presenter;

    public NotificationConfigCallback(NotificationSettingsPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<AppNotificationConfigBean> result) {
        // A missing response or payload keeps the session's earlier config, and the view gets no
        // call.
        if (result == null || result.getData() == null) {
            return;
        }
        // Saved before the view check, so the session is updated even after the screen has closed.
        WearData.getInstance().getAppSession().setAppNotificationConfigBean(result.getData());
        if(presenter.isViewAttached()){
            presenter.getView().onConfigLoaded(result.getData());
        }
    }

    @Override
    public void onFailure(NetException exception) {
    }
}
