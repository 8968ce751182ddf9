package com.cylalia.buzzee.im.bean.response;

/**
 * The ack of a peer-status question: result tells whether the peer answered, data holds its report.
 */
public class TowardStatusAskResBean {
    private String ackId;
    private boolean result;
    /**
     * Meaningful only when result is true; otherwise the peer gave no report.
     */
    private String data;

    public String getAckId() {
        return ackId;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
