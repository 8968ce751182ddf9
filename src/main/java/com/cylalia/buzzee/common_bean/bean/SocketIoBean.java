/*
 * Holds an ackId string behind a getter and setter.
 */
package com.cylalia.buzzee.common_bean.bean;

public class SocketIoBean {
    public String getAckId() {
        return ackId;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

    private String ackId;
}
