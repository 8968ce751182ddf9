/*
 * Carries a read receipt: a message ID held as migId, the user it concerns, a timestamp and
 * whether the peer has read the message, through plain getters and setters.
 */
package com.cylalia.buzzee.im.bean;

public class BzzIMMessageReceipt {

    public String getMigId() {
        return migId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isPeerRead() {
        return isPeerRead;
    }

    public void setMigId(String migId) {
        this.migId = migId;
    }

    public void setPeerRead(boolean peerRead) {
        isPeerRead = peerRead;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String migId;
    private long timestamp;

    private String userId;

    private boolean isPeerRead;
}
