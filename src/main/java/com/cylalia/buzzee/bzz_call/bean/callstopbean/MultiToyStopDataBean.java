/*
 * Holds an end type and a call action as two ints, both set by the only constructor. The
 * constructor takes endType first and callAction second.
 */
package com.cylalia.buzzee.bzz_call.bean.callstopbean;

public class MultiToyStopDataBean {
  private int callAction;
  
  private int endType;
  
  public MultiToyStopDataBean(int endType, int callAction) {
    this.endType = endType;
    this.callAction = callAction;
  }
  
  public int getCallAction() {
    return this.callAction;
  }
  
  public int getEndType() {
    return this.endType;
  }
  
  public void setCallAction(int callAction) {
    this.callAction = callAction;
  }
  
  public void setEndType(int endType) {
    this.endType = endType;
  }
}
