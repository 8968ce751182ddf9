/*
 * Carries a response event for an accept-or-reject step, holding the call and user it concerns, an
 * integer result code and a free-form data string. Each field reads null, or 0 for the code, until
 * it is set.
 */
package com.cylalia.buzzee.bzz_call.bean.response;

public class IntActivityAcceptOrRejectResEvent {
    private String callId;
    private String data;
    private int resCode;
    private String userId;

    public String getCallId() {
        return callId;
    }

    public String getData() {
        return data;
    }

    public int getResCode() {
        return resCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
