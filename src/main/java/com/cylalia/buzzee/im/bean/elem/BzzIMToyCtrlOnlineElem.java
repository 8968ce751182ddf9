/*
 * Holds a toy-control element as plain data: a string payload, an int end type, duration and call
 * action, and an end user id string. These are the same four fields the call elements carry, plus
 * data. Unset fields read as 0 or null.
 */
package com.cylalia.buzzee.im.bean.elem;

public class BzzIMToyCtrlOnlineElem extends BzzIMElem {
    private String data;
    private int endType;
    private int duration;
    private int callAction;
    private String endUserId;

    public int getCallAction() {
        return callAction;
    }

    public void setCallAction(int callAction) {
        this.callAction = callAction;
    }

    public String getData() {
        return data;
    }

    public int getDuration() {
        return duration;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEndType() {
        return endType;
    }

    public void setEndType(int endType) {
        this.endType = endType;
    }

    public String getEndUserId() {
        return endUserId;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }
}
