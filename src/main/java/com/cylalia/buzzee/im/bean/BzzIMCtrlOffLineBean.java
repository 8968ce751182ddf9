/*
 * A mutable holder of three strings: a target id, a call type and a control type. The constructor
 * sets all three, and setters can change each one. Nothing is validated or derived, so any field
 * may be null.
 */
package com.cylalia.buzzee.im.bean;

public class BzzIMCtrlOffLineBean {

    private String toId;

    private String callType;

    private String ctrlType;

    public BzzIMCtrlOffLineBean(String toId, String callType, String ctrlType) {
        this.toId = toId;
        this.callType = callType;
        this.ctrlType = ctrlType;
    }

    public String getCallType() {
        return callType;
    }

    public String getCtrlType() {
        return ctrlType;
    }

    public String getToId() {
        return toId;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }
}
