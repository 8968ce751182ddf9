package com.cylalia.buzzee.wear_data.coaster.bean;

/**
 * The status of one coaster owner in Vibes Park (see VibesCoastersResBean's status codes).
 */
public class IxveNorStatusBean {
    private String userId;
    /**
     * A status code to be read with VibesCoastersResBean's codes; 0 until set.
     */
    private int status;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
