package com.cylalia.buzzee.appmessage.bean;

/** The answer of the call-token request: the token that lets this user join the call's channel. */
public class AgoraConfigResBean {

    /**
     * Stays null unless set.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
