/*
 * Plain holder for call and control state: priorities, target id, types and version details.
 * Setters turn null or empty callToId, callType and ctrlType into "", and those fields also start
 * as "", so their getters never return null. callVersionCode, pf and versionName have no default
 * and stay null until they are set. The int fields start at 0.
 */
package com.cylalia.buzzee.im.ctrlpriority.bean;

import android.text.TextUtils;

public class CallCtrlStateBean {

  private int callPriority;
  private String callToId = "";
  private String callType = "";
  private String callVersionCode;
  private String ctrlType = "";
  private int ctrlPriority;
  private String pf;
  private int versionCode;
  private String versionName;

  public int getCallPriority() {
    return callPriority;
  }

  public String getCallToId() {
    return callToId;
  }

  public String getCallType() {
    return callType;
  }

  public String getCallVersionCode() {
    return callVersionCode;
  }

  public int getCtrlPriority() {
    return ctrlPriority;
  }

  public String getCtrlType() {
    return ctrlType;
  }

  public String getPf() {
    return pf;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setCallPriority(int callPriority) {
    this.callPriority = callPriority;
  }

  public void setCallToId(String callToId) {
    // For example, passing null or "" both store "", so callers can compare without a null check.
    this.callToId = TextUtils.isEmpty(callToId) ? "" : callToId;
  }

  public void setCallType(String callType) {
    this.callType = TextUtils.isEmpty(callType) ? "" : callType;
  }

  public void setCallVersionCode(String callVersionCode) {
    this.callVersionCode = callVersionCode;
  }

  public void setCtrlPriority(int ctrlPriority) {
    this.ctrlPriority = ctrlPriority;
  }

  public void setCtrlType(String ctrlType) {
    this.ctrlType = TextUtils.isEmpty(ctrlType) ? "" : ctrlType;
  }

  public void setPf(String pf) {
    this.pf = pf;
  }

  public void setVersionCode(int versionCode) {
    this.versionCode = versionCode;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }
}
