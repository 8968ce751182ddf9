/*
 * Wraps one page of message records under the query's ackId and a status code, with the records
 * nested one level down in Data.
 */
package com.cylalia.buzzee.im.bean.response;

import java.util.List;

/**
 * The ack of a message query: one page of the messages kept for this user.
 */
public class IMQueryMsgResBean {
    private String ackId;
    private int code;
    private Data data;

    public String getAckId() {
        return ackId;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The nested level that holds the records; list stays null until it is set.
     */
    public static class Data {
        private List<IMReceiveNewMsgResBean> list;

        public List<IMReceiveNewMsgResBean> getList() {
            return list;
        }

        public void setList(List<IMReceiveNewMsgResBean> list) {
            this.list = list;
        }
    }
}
