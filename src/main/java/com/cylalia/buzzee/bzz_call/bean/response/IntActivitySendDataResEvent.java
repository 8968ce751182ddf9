/*
 * Carries data sent within a call, holding the call id, the sender's id, a type string and the
 * payload as an unparsed string. This class defines no allowed values for type.
 */
package com.cylalia.buzzee.bzz_call.bean.response;

public class IntActivitySendDataResEvent {
    private String callId;
    private String data;
    private String fromId;
    private String type; //消息类型

    public String getCallId() {
        return callId;
    }

    public String getData() {
        return data;
    }

    public String getFromId() {
        return fromId;
    }

    public String getType() {
        return type;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
