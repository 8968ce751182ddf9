package com.cylalia.buzzee.bzz_call.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

/** Tells the server about this user and a call (by its id): dpg_int_activity_arrive_ts. */
public class IntActivityArriveReqBean extends SocketIoReqBean {
    private String callId;

    /**
     * Fixed action name for this socket request. callId is its only field of its own.
     */
    @Override
    public String getAction() {
        return "dpg_int_activity_arrive_ts";
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
