/*
 * Holds a user count, a page flag and a list of users, each user giving only an avatar URL. The
 * list is null until setUsers is called.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import java.util.List;

public class OpenPrePageBean {

    private int userCount;
    private boolean prePageOne;
    private List<UsersBean> users;

    public int getUserCount() {
        return userCount;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public boolean isPrePageOne() {
        return prePageOne;
    }

    public void setPrePageOne(boolean prePageOne) {
        this.prePageOne = prePageOne;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Not static, so each instance holds a reference to an enclosing OpenPrePageBean and can only
     * be created through one.
     */
    public class UsersBean{
        private String avatarsUrl;

        public String getAvatarsUrl() {
            return avatarsUrl;
        }

        public void setAvatarsUrl(String avatarsUrl) {
            this.avatarsUrl = avatarsUrl;
        }
    }
}
