/*
 * Plain data for a voice call element: an int duration, end type and call action plus an end user
 * id string. These are the same fields and accessors as BzzIMVideoCallElem. Fields keep Java
 * defaults of 0 and null until set, and setters accept any value.
 */
package com.cylalia.buzzee.im.bean.elem;

public class BzzIMVoiceCallElem extends BzzIMElem {
    private int duration;
    private int endType;
    private int callAction;
    private String endUserId;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public int getEndType() {
        return endType;
    }

    public int getCallAction() {
        return callAction;
    }

    public void setCallAction(int callAction) {
        this.callAction = callAction;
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
