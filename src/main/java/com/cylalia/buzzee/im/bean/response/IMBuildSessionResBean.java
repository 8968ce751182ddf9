package com.cylalia.buzzee.im.bean.response;

/** The server's answer to opening a chat session: the peer and the peer's gender. */
public class IMBuildSessionResBean {
    private String userId;
    /**
     * The server's integer, kept as it arrives. It is 0 when the answer has no gender.
     */
    private int gender;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
