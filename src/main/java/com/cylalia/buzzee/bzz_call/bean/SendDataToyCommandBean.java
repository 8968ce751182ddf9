/*
 * Carries a toy command payload together with the sender's id and the list of recipient ids. There
 * are only getters and setters, with no checks, so any field may be null.
 */
package com.cylalia.buzzee.bzz_call.bean;

import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommandDataBean;

import java.util.List;

public class SendDataToyCommandBean {
  private ToyCommandDataBean data;

  private String fromId;

  /**
   * The setter keeps the caller's list reference and makes no copy.
   */
  private List<String> toIdList;

  public ToyCommandDataBean getData() {
    return this.data;
  }

  public String getFromId() {
    return this.fromId;
  }

  public List<String> getToIdList() {
    return this.toIdList;
  }

  public void setData(ToyCommandDataBean data) {
    this.data = data;
  }

  public void setFromId(String fromId) {
    this.fromId = fromId;
  }

  public void setToIdList(List<String> toIdList) {
    this.toIdList = toIdList;
  }
}
