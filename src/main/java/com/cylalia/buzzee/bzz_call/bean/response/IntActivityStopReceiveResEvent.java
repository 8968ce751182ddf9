/*
 * Reports ended calls in a single event, where each entry names the call, the user who ended it,
 * the participants and an opaque data string. The outer class and the entry both implement
 * Serializable, so the event can go where Java serialization is required.
 */
package com.cylalia.buzzee.bzz_call.bean.response;

import java.io.Serializable;
import java.util.List;

public class IntActivityStopReceiveResEvent implements Serializable {
    /**
     * This is a list rather than a single entry, so one event can report several ended calls. It
     * is null until set.
     */
    private List<EndCall> endCallList;

    public List<EndCall> getEndCallList() {
        return endCallList;
    }

    public void setEndCallList(List<EndCall> endCallList) {
        this.endCallList = endCallList;
    }

    public static class EndCall implements Serializable {
        private String callId;
        private String data;
        private String endId; //结束人
        private List<String> participating;

        public String getCallId() {
            return callId;
        }

        public String getData() {
            return data;
        }

        public String getEndId() {
            return endId;
        }

        public List<String> getParticipating() {
            return participating;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setEndId(String endId) {
            this.endId = endId;
        }

        public void setParticipating(List<String> participating) {
            this.participating = participating;
        }
    }
}
