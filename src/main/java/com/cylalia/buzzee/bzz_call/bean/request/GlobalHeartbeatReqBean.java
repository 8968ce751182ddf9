/*
 * Socket request that reports a list of call ids, a business type and a user status under a fixed
 * action name.
 */
package com.cylalia.buzzee.bzz_call.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.util.List;

public class GlobalHeartbeatReqBean extends SocketIoReqBean {
  private List<String> callIds;
  /**
   * Starts as an empty string, so a request whose type was never set carries "" and not null. The
   * setter can still store null.
   */
  private String businessType = "";

  private String userStatus;

  /**
   * Every instance returns the same action name, which overrides the one from SocketIoReqBean.
   */
  @Override
  public String getAction() {
    return "dpg_global_heartbeat_ts";
  }

  public String getBusinessType() {
    return this.businessType;
  }

  public List<String> getCallIds() {
    return this.callIds;
  }

  public String getUserStatus() {
    return this.userStatus;
  }

  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }

  public void setCallIds(List<String> callIds) {
    this.callIds = callIds;
  }

  public void setUserStatus(String userStatus) {
    this.userStatus = userStatus;
  }
}
