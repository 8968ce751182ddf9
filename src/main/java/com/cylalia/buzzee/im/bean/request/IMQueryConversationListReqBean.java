/*
 * Request body naming the page to fetch and how many sessions it holds; both values stay 0 until
 * set.
 */
package com.cylalia.buzzee.im.bean.request;

/** One page of the server's conversation (session) list. */
public class IMQueryConversationListReqBean {
    private int pageNum;
    private int pageSize;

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
}
