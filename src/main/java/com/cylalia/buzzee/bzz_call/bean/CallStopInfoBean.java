/*
 * Pairs one call's CallInfoBean with a data string. It has only getters and setters, and either
 * part may be null.
 */
package com.cylalia.buzzee.bzz_call.bean;

public class CallStopInfoBean {
  private CallInfoBean callInfoBean;
  
  private String data;
  
  public CallInfoBean getCallInfoBean() {
    return this.callInfoBean;
  }
  
  public String getData() {
    return this.data;
  }
  
  public void setCallInfoBean(CallInfoBean callInfoBean) {
    this.callInfoBean = callInfoBean;
  }
  
  public void setData(String data) {
    this.data = data;
  }
}
