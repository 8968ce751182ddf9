/*
 * Presenter for the notification settings screen. saveNotificationConfig sends eight on/off flags
 * from a config to the server. After a successful save, that same config object becomes the
 * session's notification config.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import app.config.UserApi;
import request.RequestCallback;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;
import contract.MessageNotificationView;
import mvp.MvpPresenter;

import java.util.HashMap;

public class NotificationSettingsPresenter extends MvpPresenter<MessageNotificationView> {

    public NotificationSettingsPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Each map key mirrors a boolean getter on config. A new setting needs its own key here, or it
     * is not sent.
     */
    public void saveNotificationConfig(AppNotificationConfigBean config) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("showPreviewText", config.isShowPreviewText());
        map.put("newMessages", config.isNewMessages());
        map.put("voiceCalls", config.isVoiceCalls());
        map.put("toyControlCalls", config.isToyControlCalls());
        map.put("newLikesAndGreetings", config.isNewLikesAndGreetings());
        map.put("mutualLikes", config.isMutualLikes());
        map.put("newMessagesSound", config.isNewMessagesSound());
        map.put("toyControlCallSound", config.isToyControlCallSound());

        // The anonymous callback captures the config reference, so the session receives the object
        // that was passed in, including any changes made to it before the reply.
        UserApi.saveSettings(map, new RequestCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // Stored only after success, and the view is not called on this path.
                WearData.getInstance().getAppSession().setAppNotificationConfigBean(config);
            }

            @Override
            public void onFailure(NetException exception) {

                if (isViewAttached()) getView().onConfigSaved(config);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
