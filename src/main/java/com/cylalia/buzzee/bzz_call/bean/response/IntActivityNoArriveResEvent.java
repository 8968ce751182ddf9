package com.cylalia.buzzee.bzz_call.bean.response;

/** A call whose invitee never arrived. */
public class IntActivityNoArriveResEvent {
    /**
     * Set once at construction, since there is no setter.
     */
    private String callId;

    public IntActivityNoArriveResEvent(String callId) {
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }
}
