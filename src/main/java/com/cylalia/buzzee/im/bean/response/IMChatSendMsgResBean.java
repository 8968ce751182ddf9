/*
 * Response to a sent chat message, made of an ack id, a numeric code, a boolean result and a
 * nested Data with the assigned message id and timestamp.
 */
package com.cylalia.buzzee.im.bean.response;

public class IMChatSendMsgResBean {

    private String ackId;
    private int code;
    private Data data;
    /**
     * The getter is isResult, following the boolean bean convention, so the property name seen by
     * bean-based mappers is result.
     */
    private boolean result;

    public String getAckId() {
        return ackId;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * data is null until set, so check getData() before reading its fields.
     */
    public static class Data {

        private String msgId;
        private long msgTimeStamp;

        public String getMsgId() {
            return msgId;
        }

        public long getMsgTimeStamp() {
            return msgTimeStamp;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMsgTimeStamp(long msgTimeStamp) {
            this.msgTimeStamp = msgTimeStamp;
        }
    }
}
