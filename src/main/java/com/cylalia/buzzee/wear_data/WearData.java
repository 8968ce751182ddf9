/*
 * Holds one eagerly created instance that owns a session object for each feature area, and hands
 * those sessions out through getters. The app, user, IM and discover getters rebuild their session
 * if the field is null; the moment, toy and IxveNor getters return the field as is. Logout happens
 * in two stages: a LogoutEvent is posted at once, and a delayed task then resets the sessions,
 * removes cached keys, clears AppCacheData and marks the saved push token for upload again.
 */
package com.cylalia.buzzee.wear_data;

import app.permission.AppManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.wear_data.app.AppSession;
import com.cylalia.buzzee.wear_data.coaster.IxveNorSession;
import com.cylalia.buzzee.wear_data.discover.DiscoverSession;
import com.cylalia.buzzee.wear_data.im.IMSession;
import com.cylalia.buzzee.wear_data.moment.MomentSession;
import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.cylalia.buzzee.wear_data.user.UserSession;
import com.cylalia.buzzee.wear_data.user.bean.FileBaseBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

public class WearData {

    /**
     * Built during class initialization, so the instance and every session field exist before the
     * first getInstance call.
     */
    private static WearData instance = new WearData();

    private AppSession mAppSession = new AppSession();
    private UserSession mUserSession = new UserSession();
    private IMSession mIMSession = new IMSession();
    private DiscoverSession mDiscoverSession = new DiscoverSession();
    private ToySession mToySession = new ToySession();
    private IxveNorSession mIxveNorSession = new IxveNorSession();
    private MomentSession momentSession = new MomentSession();

    private WearData() {
    }

    public static WearData getInstance() {
        return instance;
    }

    /**
     * APP
     */
    public AppSession getAppSession() {
        if (mAppSession == null) {
            mAppSession = new AppSession();
        }
        return mAppSession;
    }

    /**
     * 发现
     */
    public DiscoverSession getDiscoverSession() {
        if (mDiscoverSession == null) {
            mDiscoverSession = new DiscoverSession();
        }
        return mDiscoverSession;
    }

    /**
     * 聊天
     */
    public IMSession getIMSession() {
        if (mIMSession == null) {
            mIMSession = new IMSession();
        }
        return mIMSession;
    }

    /**
     * 瞬间
     */
    public MomentSession getMomentSession() {
        return momentSession;
    }

    /**
     * 玩具
     */
    public ToySession getToySession() {
        return mToySession;
    }

    /**
     * 用户信息
     */
    public UserSession getUserSession() {
        if (mUserSession == null) {
            mUserSession = new UserSession();
        }
        return mUserSession;
    }

    /**
     * 乐园
     */
    public IxveNorSession getIxveNorSession() {
        return mIxveNorSession;
    }

    /**
     * The body is empty, so calling this has no effect; login state is filled in through the
     * session setters instead.
     */
    public void onLogin() {
    }

    /**
     * 退出登录的时候删除
     */
    public void onLogout() {
        // Delegates entirely, so logging out and clearing login data are the same work here.
        onLogoutData();
    }

    /**
     * 仅仅代表 清除登录的信息
     */
    public void onLogoutData() {
        // The event is posted before the clearing task is scheduled, so receivers run while the
        // old session data is still in place for the 500 ms delay.
        AppManager.postStickyEvent(new LoginEvent.LogoutEvent("", ""));
        Runnable logoutTask = new Runnable() {
            @Override
            public void run() {
                WearData.this.getAppSession().onLogout();
                WearData.this.getIMSession().onLogout();
                WearData.this.getDiscoverSession().onLogout();
                // Only the user beans are nulled and the UserSession object is kept, so code
                // already holding that session sees null beans rather than a stale separate
                // object.
                WearData.this.getUserSession().setUserInfoBean(null);
                WearData.this.getUserSession().setUserLoginBean(null);

                z_2.b().a.remove("user_chat_notification_data");
                z_2.b().a.remove("user_chat_notification_detail_victories");
                z_2.b().a.remove("user_chat_notification_detail_like_me");
                z_2.b().a.remove("user_chat_friends_data");
                z_2.b().a.remove("user_chat_mutual_like_data");
                z_2.b().a.remove("app_update_no_network_is_force");
                z_2.b().a.remove("say_hi_number");

                z_2.b().a.encode("user_chat_floating", false);
                // clearAll drops both plain and once-only entries, so a pending one-shot value set
                // before logout is not read afterwards.
                AppCacheData.getInstance().clearAll();

                // 推送 token 需要在下次登录后重新上传
                FileBaseBean fileBaseBean = GsonUtils.fromJson(z_2.b().a.decodeString("notification_device_token", ""), FileBaseBean.class);
                // If decoding gives null, nothing is written back. Otherwise, for example, a token
                // saved with upload set to true is rewritten with upload false and its other
                // fields unchanged.
                if (fileBaseBean != null) {
                    fileBaseBean.setUpload(false);
                    z_2.b().a.encode("notification_device_token", GsonUtils.toJson(fileBaseBean));
                }
            }
        };
        // The clearing runs on whatever thread ThreadUtils.getMainHandler() posts to, half a second after the
        // call; calling logout twice schedules the clearing twice.
        ThreadUtils.getMainHandler().postDelayed(logoutTask, 500L);
    }
}
