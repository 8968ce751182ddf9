/*
 * Socket request that carries a list of calls, each entry pairing a call id with a data string,
 * under one fixed action name.
 */
package com.cylalia.buzzee.bzz_call.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.io.Serializable;
import java.util.List;

public class IntActivityStopSendReqBean extends SocketIoReqBean implements Serializable {
  /**
   * Stays null until it is set. The list is kept by reference, with no copy.
   */
  private List<Call> callList;
  
  @Override
  public String getAction() {
    return "dpg_int_activity_stop_send_ts";
  }
  
  public List<Call> getCallList() {
    return this.callList;
  }
  
  public void setCallList(List<Call> callList) {
    this.callList = callList;
  }
  
  /**
   * One entry of the list: a call id and its data string, with plain getters and setters only.
   */
  public static class Call {
    private String callId;
    
    private String data;
    
    public String getCallId() {
      return this.callId;
    }
    
    public String getData() {
      return this.data;
    }
    
    public void setCallId(String callId) {
      this.callId = callId;
    }
    
    public void setData(String data) {
      this.data = data;
    }
  }
}
