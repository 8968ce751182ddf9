/*
 * Holds only an ack id string, which stays null until setAckId is called.
 */
package com.cylalia.buzzee.im.bean.response;

public class TowardStausReportResBean {

    private String ackId;

    public String getAckId() {
        return ackId;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

}
