/*
 * Socket request that names an existing call id and the new call id that replaces it, sent under a
 * fixed action name returned by getAction. Both ids stay null until they are set.
 */
package com.cylalia.buzzee.bzz_call.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.io.Serializable;

public class IntActivityUpgradeCallReqBean extends SocketIoReqBean implements Serializable {
  private String newCallId;
  
  private String oldCallId;
  
  @Override
  public String getAction() {
    return "dpg_int_activity_upgrade_ts";
  }
  
  public String getNewCallId() {
    return this.newCallId;
  }
  
  public String getOldCallId() {
    return this.oldCallId;
  }
  
  public void setNewCallId(String newCallId) {
    this.newCallId = newCallId;
  }
  
  public void setOldCallId(String oldCallId) {
    this.oldCallId = oldCallId;
  }
}
