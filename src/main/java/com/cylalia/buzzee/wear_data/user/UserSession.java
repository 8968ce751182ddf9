/*
 * Keeps the signed-in user's login bean and profile bean in memory, loading each one lazily from
 * key-value storage on first access and writing it back whenever it is replaced. The login bean is
 * stored under a fixed key. The profile bean is stored under a key made from the encrypted account
 * id of the current login, so profiles of different accounts never share an entry. All loads and
 * writes synchronise on one lock shared by every instance. Token refreshes modify the cached login
 * bean in place and store it again.
 */
package com.cylalia.buzzee.wear_data.user;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.wear_data.user.bean.GTokenRefreshBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

/**
 * 用于管理封装用户账号信息
 */
public class UserSession {

    /**
     * Holds the cached values; every field starts as null or zero until it is loaded or set.
     */
    public static class Data {

        public UserLoginBean mUserLoginBean;

        public UserInfoBean mUserInfoBean;

        /**
         * Kept only in memory, so it resets to zero for each new UserSession.
         */
        public long mForgetPasswordEmailEndTime = 0;

    }

    private Data mData;

    public UserSession() {
        mData = new Data();
    }

    public long getForgetPasswordEmailEndTime() {
        return mData.mForgetPasswordEmailEndTime;
    }

    /**
     * Uses double-checked loading: the unsynchronised test skips the lock once the bean is cached,
     * and the second test inside the lock stops two threads from loading it twice. Never returns
     * null.
     */
    public UserInfoBean getUserInfoBean() {

        if (mData.mUserInfoBean == null) {

            synchronized (lock) {

                if (mData.mUserInfoBean == null) {

                    // May read the login bean from storage first, which is why this runs inside
                    // the same lock.
                    String accountId = getUserLoginBean().getAccountId();

                    if (!ObjectUtils.isEmpty(accountId)) {
                        // The storage key is the encrypted account id followed by
                        // "user_info_path"; with no account id nothing is read.
                        mData.mUserInfoBean = z_2.b().c(AESUtil.encryptLocal(accountId) + "user_info_path", UserInfoBean.class);
                    }

                    // Falls back to an empty profile, which is then cached, so storage is not read
                    // again until setUserInfoBean replaces it.
                    if (mData.mUserInfoBean == null) {
                        mData.mUserInfoBean = new UserInfoBean();
                    }

                }

            }

        }

        return mData.mUserInfoBean;
    }

    /**
     * Loads the login bean from its fixed key on first use, with the same double-checked locking
     * as the profile getter.
     */
    public UserLoginBean getUserLoginBean() {

        if (mData.mUserLoginBean == null) {

            synchronized (lock) {

                if (mData.mUserLoginBean == null) {

                    mData.mUserLoginBean = z_2.b().a.decodeParcelable("user_session_login_bean", UserLoginBean.class, null);

                    if (mData.mUserLoginBean == null) {
                        // An empty bean is returned here without being cached, so each later call
                        // reads storage again until a login bean is stored.
                        return new UserLoginBean();
                    }

                }

            }


        }

        return mData.mUserLoginBean;

    }

    public void setForgetPasswordEmailEndTime(long forgetPasswordEmailEndTime) {
        //mData已经初始化 不会为空
        mData.mForgetPasswordEmailEndTime = forgetPasswordEmailEndTime;
    }

    /**
     * Replaces the cached profile and, only when the current login has an account id, writes it
     * under that account's key.
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {

        synchronized (lock) {
            mData.mUserInfoBean = userInfoBean;

            String accountId = getUserLoginBean().getAccountId();

            if (!ObjectUtils.isEmpty(accountId)) {
                z_2.b().a.encode(AESUtil.encryptLocal(accountId) + "user_info_path", mData.mUserInfoBean);
            }
        }

    }

    /**
     * Replaces the cached login bean; the storage write below runs even when the bean is null.
     */
    public void setUserLoginBean(UserLoginBean userLoginBean) {

        synchronized (lock) {

            mData.mUserLoginBean = userLoginBean;

            if (null != mData.mUserLoginBean)
                //保存当前email
                userLoginBean.setUserEmail(userLoginBean.getUserEmail());
            z_2.b().a.encode("user_session_login_bean", userLoginBean);

        }

    }

    /**
     * Static, so all UserSession instances share this one lock.
     */
    private static final Object lock = new Object();

    /**
     * Copies the four refreshed token values into the cached login bean and stores it. The first
     * null test skips the lock when no login is cached; the second repeats it under the lock
     * because another thread may have cleared the bean in between.
     */
    public void setRefreshTokenInfo(GTokenRefreshBean.DataBean dataBean) {
        //木有登录信息 不需要设置token
        if(null == mData.mUserLoginBean)
            return;

        synchronized (lock) {
            if(null == mData.mUserLoginBean)
                return;

            mData.mUserLoginBean.setGtoken(dataBean.getGtoken());
            mData.mUserLoginBean.setRtoken(dataBean.getRtoken());
            mData.mUserLoginBean.setX(dataBean.getX());
            mData.mUserLoginBean.setY(dataBean.getY());
            z_2.b().a.encode("user_session_login_bean", mData.mUserLoginBean);
        }
    }
}
