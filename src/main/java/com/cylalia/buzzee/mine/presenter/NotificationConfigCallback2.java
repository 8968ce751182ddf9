/*
 * Stores a fetched app notification configuration in the app session and posts its unit system as
 * a sticky IntHolderN event. Errors are ignored.
 */
package com.cylalia.buzzee.mine.presenter;

import app.model.holder.IntHolderN;
import request.RequestCallback;
import app.permission.AppManager;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;

public class NotificationConfigCallback2 extends RequestCallback {

    public NotificationConfigCallback2(MinePresenter presenter) {
        super();

    }

    @Override
    public void onSuccess(Object response) {
        BaseResponse<AppNotificationConfigBean> resultEntity = (BaseResponse) response;
        // A null response or null data leaves the stored configuration unchanged and posts
        // nothing.
        if (resultEntity != null && resultEntity.getData() != null) {
            WearData.getInstance().getAppSession().setAppNotificationConfigBean(resultEntity.getData());
            // Posted after the session is updated, so a handler reading the session sees the new
            // configuration.
            AppManager.postStickyEvent(new IntHolderN(resultEntity.getData().getUnitSystem()));
        }
    }

    @Override
    public void onError(NetException exception) {

    }
}
