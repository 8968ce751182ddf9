package com.cylalia.buzzee.bzz_call.bean.request;

import java.util.List;

/** Body of /dpg/cf/int-act/end-callId: the call ids that ended here. */
public class IntActivityEndCallIdReqBean {
    /**
     * Null until set. An empty list names no calls.
     */
    private List<String> callIds;

    public List<String> getCallIds() {
        return callIds;
    }

    public void setCallIds(List<String> callIds) {
        this.callIds = callIds;
    }
}
