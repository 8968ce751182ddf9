package com.cylalia.buzzee.bzz_call.bean;

/**
 * A toy-control message sent through a call's data channel (type toy_ctrl): how the control ended
 * (endType), the control action and its data.
 */
public class SendDataToyCtrlBean {
    private String callId;
    private String type;
    private String data;
    private int endType;
    private int callAction;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * endType and callAction have no setters. They stay 0 unless something writes the fields
     * directly.
     */
    public int getEndType() {
        return endType;
    }

    public int getCallAction() {
        return callAction;
    }
}
