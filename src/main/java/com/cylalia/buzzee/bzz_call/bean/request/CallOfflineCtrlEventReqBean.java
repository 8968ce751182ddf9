/*
 * Parameters for a paged request of offline control events, limited by an end timestamp.
 */
package com.cylalia.buzzee.bzz_call.bean.request;

public class CallOfflineCtrlEventReqBean {
  private long endTimestamp;
  
  private int pageNum;
  
  private int pageSize;
  
  /**
   * Defaults to page 1 with 100 entries per page, so pages are counted from 1. endTimestamp stays
   * 0 until it is set.
   */
  public CallOfflineCtrlEventReqBean() {
    this.pageNum = 1;
    this.pageSize = 100;
  }
  
  public long getEndTimestamp() {
    return this.endTimestamp;
  }
  
  public int getPageNum() {
    return this.pageNum;
  }
  
  public int getPageSize() {
    return this.pageSize;
  }
  
  public void setEndTimestamp(long endTimestamp) {
    this.endTimestamp = endTimestamp;
  }
  
  public void setPageNum(int pageNum) {
    this.pageNum = pageNum;
  }
  
  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }
}
