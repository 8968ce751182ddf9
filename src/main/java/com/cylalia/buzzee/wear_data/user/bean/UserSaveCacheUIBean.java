/*
 * Groups a list of per-user cache entries, each pairing an account id and a user id with a
 * deleteTime held as a long; it is not Parcelable and has only field access.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import java.util.List;

public class UserSaveCacheUIBean {

    /**
     * Null until setCacheInfo is called; the getter returns the stored list itself rather than a
     * copy.
     */
    private List<UserCacheInfoBean> cacheInfo;

    public List<UserCacheInfoBean> getCacheInfo() {
        return cacheInfo;
    }

    public void setCacheInfo(List<UserCacheInfoBean> cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    public static class UserCacheInfoBean {

        private String accountId;
        private long deleteTime;
        private String userId;

        public String getAccountId() {
            return accountId;
        }

        public long getDeleteTime() {
            return deleteTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setDeleteTime(long deleteTime) {
            this.deleteTime = deleteTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
