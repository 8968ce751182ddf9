/*
 * Holds one message as received: the sender id, message id and timestamp, plus content, sequence
 * and type.
 */
package com.cylalia.buzzee.im.bean.response;

public class IMReceiveNewMsgResBean {

    /**
     * This class is also the element type of chatMsgList in IMQueryConversationListResBean.
     */
    private String fromId;
    private String msgContent;
    private String msgId;
    /**
     * msgSeq and msgType have the same names and types as in IMChatSendMsgReqBean, so values set
     * on an outgoing message compare directly with received ones.
     */
    private long msgSeq;
    private long msgTimestamp;
    private int msgType;

    public String getFromId() {
        return fromId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgSeq() {
        return msgSeq;
    }

    public long getMsgTimestamp() {
        return msgTimestamp;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgSeq(long msgSeq) {
        this.msgSeq = msgSeq;
    }

    public void setMsgTimestamp(long msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
