/*
 * Pairs a call id with a business-type string. Unlike several other beans here, businessType has
 * no empty-string default, so it reads null until set.
 */
package com.cylalia.buzzee.bzz_call.bean.response;

public class IntActivityCallChangeResBean {
    private String businessType;
    private String callId;

    public String getBusinessType() {
        return businessType;
    }

    public String getCallId() {
        return callId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
