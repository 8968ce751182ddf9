/*
 * Socket request that sends a typed data string within a call, identified by callId, under a fixed
 * action name.
 */
package com.cylalia.buzzee.bzz_call.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class IntActivitySendDataReqBean extends SocketIoReqBean {
  private String callId;
  
  private String data;
  
  private String type;
  
  /**
   * Every instance returns this one action name, overriding the one from SocketIoReqBean.
   */
  @Override
  public String getAction() {
    return "dpg_int_activity_send_data_ts";
  }
  
  public String getCallId() {
    return this.callId;
  }
  
  public String getData() {
    return this.data;
  }
  
  public String getType() {
    return this.type;
  }
  
  public void setCallId(String callId) {
    this.callId = callId;
  }
  
  public void setData(String data) {
    this.data = data;
  }
  
  public void setType(String type) {
    this.type = type;
  }
}
