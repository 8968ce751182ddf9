/*
 * Socket request that names a call and a business type to switch to, sent under a fixed action
 * name. It has no logic apart from that name.
 */
package com.cylalia.buzzee.bzz_call.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class IntActivityCallChangeReqBean extends SocketIoReqBean {
  private String businessType;
  
  private String callId;
  
  /**
   * Every instance returns this one action name, overriding the one from SocketIoReqBean.
   */
  @Override
  public String getAction() {
    return "dpg_int_activity_switch_ts";
  }
  
  public String getBusinessType() {
    return this.businessType;
  }
  
  public String getCallId() {
    return this.callId;
  }
  
  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }
  
  public void setCallId(String callId) {
    this.callId = callId;
  }
}
