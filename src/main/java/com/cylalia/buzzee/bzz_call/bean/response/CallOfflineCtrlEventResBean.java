package com.cylalia.buzzee.bzz_call.bean.response;

import java.util.List;

/** One page of the call events this user missed while offline (/dpg/cf/int-act/msg). */
public class CallOfflineCtrlEventResBean {
    private int pageNum;
    private int pageSize;
    private int total;
    private List<EventBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<EventBean> getList() {
        return list;
    }

    /** One event of a call: its type (10 invite, 20 invited, 60 start, 200 stop …) and JSON data. */
    public static class EventBean {
        private String callId;
        private String fromId;
        private int eventType;
        private long eventTimestamp;
        private String eventData;

        public String getCallId() {
            return callId;
        }

        public String getFromId() {
            return fromId;
        }

        public int getEventType() {
            return eventType;
        }

        public long getEventTimestamp() {
            return eventTimestamp;
        }

        public String getEventData() {
            return eventData;
        }
    }
}
