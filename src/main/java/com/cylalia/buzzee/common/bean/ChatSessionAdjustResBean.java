/*
 * Holds a user id with that user's gender and lovelevel as ints, stored and returned unchanged.
 */
package com.cylalia.buzzee.common.bean;

public class ChatSessionAdjustResBean {
    private int gender;
    private int lovelevel;
    private String userId;

    public int getGender() {
        return this.gender;
    }

    public int getLovelevel() {
        return this.lovelevel;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLovelevel(int lovelevel) {
        this.lovelevel = lovelevel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
