package com.cylalia.buzzee.bzz_call.bean.response;

import java.util.List;

/**
 * The data of the heartbeat's ack: for each call the app named, who still takes part in it.
 */
public class GlobalHeartbeatResBean {
    private List<Call> callList;

    public List<Call> getCallList() {
        return callList;
    }

    public void setCallList(List<Call> callList) {
        this.callList = callList;
    }

    public static class Call {
        private String callId;
        /**
         * Those still taking part, as the server sees it. The list is empty when none remain and
         * null if absent.
         */
        private List<String> participating;

        public String getCallId() {
            return callId;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public List<String> getParticipating() {
            return participating;
        }

        public void setParticipating(List<String> participating) {
            this.participating = participating;
        }
    }
}
