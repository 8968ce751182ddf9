/*
 * Carries one outgoing chat message as a SocketIoReqBean whose action name is fixed by getAction,
 * with the caller filling content, sequence, type, uuid and target through setters before handing
 * the bean on.
 */
package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class IMChatSendMsgReqBean extends SocketIoReqBean {
    @Override
    public String getAction() {
        return "dpg_send_im_msg_ts";
    }

    private String msgContent;
    /**
     * A long, so sequence numbers have the same width as msgSeq in IMReceiveNewMsgResBean; it
     * reads 0 until set.
     */
    private long msgSeq;
    private int msgType;
    private String msgUuid;
    private String toId;
    private String x;



    public String getMsgContent() {
        return msgContent;
    }

    public long getMsgSeq() {
        return msgSeq;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public String getToId() {
        return toId;
    }

    public String getX() {
        return x;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgSeq(long msgSeq) {
        this.msgSeq = msgSeq;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setX(String x) {
        this.x = x;
    }


}
