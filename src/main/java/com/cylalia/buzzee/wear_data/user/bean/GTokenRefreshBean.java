/*
 * Holds the refresh answer's data object: two token strings and an x/y pair, all stored and
 * returned as given. data is null if the answer carries none.
 */
package com.cylalia.buzzee.wear_data.user.bean;

/**
 * Answer of the token refresh (/dpg/login/upgrade-gtoken): the new session tokens and keys.
 */
public class GTokenRefreshBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String gtoken;
        private String rtoken;
        /**
         * AESUtil.decryptXYService takes an x and y as AES key and IV and returns an empty string
         * unless both are 16 characters long.
         */
        private String x;
        private String y;

        public String getGtoken() { return gtoken; }
        public void setGtoken(String gtoken) { this.gtoken = gtoken; }
        public String getRtoken() { return rtoken; }
        public void setRtoken(String rtoken) { this.rtoken = rtoken; }
        public String getX() { return x; }
        public void setX(String x) { this.x = x; }
        public String getY() { return y; }
        public void setY(String y) { this.y = y; }
    }
}
