/*
 * Response holder for one user's gender and lovelevel, keyed by userId; both ints read as 0 when
 * the source sets no value.
 */
package com.cylalia.buzzee.im.bean.response;

public class IMAdjustConversationInfoResBean {

    private int gender;
    private int lovelevel;
    private String userId;

    public int getGender() {
        return gender;
    }

    public int getLovelevel() {
        return lovelevel;
    }

    public String getUserId() {
        return userId;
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
