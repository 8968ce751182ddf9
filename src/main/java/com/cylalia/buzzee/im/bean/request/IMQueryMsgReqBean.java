/*
 * Asks for a page of messages under a fixed action name, keyed by a timestamp plus a page number
 * and page size.
 */
package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class IMQueryMsgReqBean extends SocketIoReqBean {

    @Override
    public String getAction() {
        return "dpg_get_im_msg_ts";
    }

    private long msgTimestamp;
    /**
     * Neither paging field is checked here; left unset both are 0, and negative values pass
     * through unchanged.
     */
    private int pageNum;
    private int pageSize;

    public long getMsgTimestamp() {
        return msgTimestamp;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setMsgTimestamp(long msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
