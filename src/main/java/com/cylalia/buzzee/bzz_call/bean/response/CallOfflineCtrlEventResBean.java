/*
 * Holds one page of the server's list of missed call events, along with the page number, page size
 * and overall total. For example, a total of 45 with a page size of 20 spans three pages. Each
 * EventBean carries a call id, sender id, event type, timestamp and a raw eventData string.
 */
package com.cylalia.buzzee.bzz_call.bean.response;

import java.util.List;

/** One page of the call events this user missed while offline (/dpg/cf/int-act/msg); fastjson fills it through its setters. */
public class CallOfflineCtrlEventResBean {
    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * The list stays null until setList is called, so callers should expect null when the response
     * carries no list.
     */
    private List<EventBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<EventBean> getList() {
        return list;
    }

    public void setList(List<EventBean> list) {
        this.list = list;
    }

    /** One event of a call: its type (10 invite, 20 invited, 60 start, 200 stop …) and JSON data. */
    public static class EventBean {
        private String callId;
        private String fromId;
        /**
         * The type codes are plain ints, and the class does not restrict them to any set.
         */
        private int eventType;
        private long eventTimestamp;
        /**
         * eventData is kept as an unparsed string, so decoding it is left to whoever reads the
         * event.
         */
        private String eventData;

        public String getCallId() {
            return callId;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public long getEventTimestamp() {
            return eventTimestamp;
        }

        public void setEventTimestamp(long eventTimestamp) {
            this.eventTimestamp = eventTimestamp;
        }

        public String getEventData() {
            return eventData;
        }

        public void setEventData(String eventData) {
            this.eventData = eventData;
        }
    }
}
