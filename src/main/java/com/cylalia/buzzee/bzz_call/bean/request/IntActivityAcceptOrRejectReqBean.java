/*
 * Socket request that answers a call invitation. It names the call, carries a response code, an
 * optional data string and a list of toys, and is sent under its own fixed action name.
 */
package com.cylalia.buzzee.bzz_call.bean.request;

import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.util.List;

public class IntActivityAcceptOrRejectReqBean extends SocketIoReqBean {
  /**
   * ACCEPT and REJECT are the intended values for resCode. setResCode takes any int, so nothing
   * limits the field to these two.
   */
  public static final int ACCEPT = 1;
  
  public static final int REJECT = 0;
  
  private String callId;
  
  private String data;
  
  /**
   * Defaults to 0, which equals REJECT, so a request whose code was never set reads as a
   * rejection.
   */
  private int resCode;
  
  private List<ToyCommonBindReqBean.UploadToy> toyList;
  
  /**
   * Every instance returns this one action name, whatever its field values.
   */
  @Override
  public String getAction() {
    return "dpg_int_activity_res_ts";
  }
  
  public String getCallId() {
    return this.callId;
  }
  
  public String getData() {
    return this.data;
  }
  
  public int getResCode() {
    return this.resCode;
  }
  
  public List<ToyCommonBindReqBean.UploadToy> getToyList() {
    return this.toyList;
  }
  
  public void setCallId(String callId) {
    this.callId = callId;
  }
  
  public void setData(String data) {
    this.data = data;
  }
  
  public void setResCode(int resCode) {
    this.resCode = resCode;
  }
  
  public void setToyList(List<ToyCommonBindReqBean.UploadToy> toyList) {
    this.toyList = toyList;
  }
}
