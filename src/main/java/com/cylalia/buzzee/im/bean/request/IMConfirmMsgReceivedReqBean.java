/*
 * Reports one or more message ids with a timestamp under a fixed action name, with several ids
 * travelling in one array.
 */
package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class IMConfirmMsgReceivedReqBean extends SocketIoReqBean {

    @Override
    public String getAction() {
        return "dpg_delivered_im_msg_ts";
    }

    private String[] msgId;
    private long msgTimestamp;

    public String[] getMsgId() {
        return msgId;
    }

    public long getMsgTimestamp() {
        return msgTimestamp;
    }

    /**
     * Stores the array reference itself, so later edits to the caller's array show up in this
     * bean.
     */
    public void setMsgId(String[] msgId) {
        this.msgId = msgId;
    }

    public void setMsgTimestamp(long msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }
}
