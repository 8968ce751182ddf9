/*
 * Holds two string values, moments and unlock, with plain getters and setters and no checks or
 * defaults, so either may be null.
 */
package com.cylalia.buzzee.appdiscover.bean;

public class FriendDetailBean {
    private String moments;
    private String unlock;

    public String getMoments() {
        return moments;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setMoments(String moments) {
        this.moments = moments;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }
}
