package com.cylalia.buzzee.common.bean.response;

/**
 * Socket notice that the account signed in on a device: g is that login's gtoken.
 */
public class MultiTerminalLoginResBean {
    /**
     * Stays null until setG is called.
     */
    private String g;

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }
}
