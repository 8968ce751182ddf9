/*
 * Feeds the profile screen: loadUserInfo requests the basic user info and, without waiting for it,
 * the user's moments. Each result reaches MeView only while the view is attached. A successful
 * moment list is also stored as JSON under user_moment_data, which getCachedMoments reads back.
 * EventBus handlers on the main thread reload both requests after a moment is deleted or
 * published, push the session's user info after an update event, and forward unit-state values.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.config.MomentApi;
import app.config.UserApi;
import org.greenrobot.eventbus.Subscribe;
import request.RequestCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.moment.DeleteMomentEvent;
import com.cylalia.buzzee.wear_data.moment.Moment;
import com.cylalia.buzzee.wear_data.moment.PublishMomentEvent;
import com.cylalia.buzzee.wear_data.moment.UserMomentReq;
import com.cylalia.buzzee.wear_data.moment.UserMomentRes;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.event.UserEvent;
import contract.MeView;
import event.ToySwitchEvent;
import app.model.holder.IntHolderN;
import mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MePresenter extends MvpPresenter<MeView> {

    /**
     * Set to true by the delete, publish and toy-switch events, and never reset in this class.
     */
    public boolean momentsChanged = false;

    public void loadUserInfo() {
        // loadMoments is started right after this request is issued, so the two responses may
        // arrive in either order. A failure here only calls onUserInfoFailed.
        UserApi.getBasicUserInfo(new RequestCallback<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean data) {
                if (isViewAttached()) {
                    getView().showUserInfo(data);
                }
            }

            @Override
            public void onFailure(NetException exception) {
                if (isViewAttached()) {
                    getView().onUserInfoFailed();
                }
            }
        });
        // 加载用户动态
        loadMoments();
    }

    public List<Moment> getCachedMoments() {
        // A missing key yields the empty default, which leads to a new empty list rather than
        // null.
        String userMomentData = com.blankj.utilcode.util.z_2.b().a.decodeString("user_moment_data", "");
        if (!TextUtils.isEmpty(userMomentData)) {
            // The TypeToken keeps the element type, so Gson builds Moment objects rather than
            // generic maps.
            return GsonUtils.fromJson(userMomentData, new TypeToken<List<Moment>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 加载用户动态
     */
    public void loadMoments() {
        // Without a user id no request is sent and the view gets no call.
        String userId = android.support.v4.media.b.b();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The request is built from the user id, 1, 20 and null. Failures are dropped, which
        // leaves the screen and the cache as they were.
        MomentApi.getUserMoments(new UserMomentReq(userId, 1, 20, null), new RequestCallback<UserMomentRes>() {
            @Override
            public void onSuccess(UserMomentRes data) {
                if (isViewAttached()) {
                    getView().showMoments(data);
                    // The cache is written only when the view is attached, so a response that
                    // arrives after the screen is gone leaves the stored list unchanged.
                    com.blankj.utilcode.util.z_2.b().a.encode("user_moment_data", GsonUtils.toJson(data.getList()));
                }
            }

            @Override
            public void onFailure(NetException exception) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMomentEvent(DeleteMomentEvent event) {
        // Marks the change and reloads both user info and moments so that the list matches the
        // server.
        momentsChanged = true;
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishMomentEvent(PublishMomentEvent event) {
        momentsChanged = true;
        loadUserInfo();
    }

    // 更新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecUserUpdateInfoEvent(UserEvent.UpdateInfoEvent event) {
        // Shows the user info held in the session instead of requesting it again.
        if (!isViewAttached()) return;
        getView().showUserInfo(WearData.getInstance().getUserSession().getUserInfoBean());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateToySwitchEvent(ToySwitchEvent event) {
        // Only marks the change; no reload happens here.
        momentsChanged = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUnitStateEvent(IntHolderN event) {
        if (isViewAttached()) {
            // Passes the int value carried by the event straight to the view.
            getView().updateUnitState(event.value);
        }
    }
}
