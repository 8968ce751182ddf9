/*
 * Holds one call's id, state string, business type, inviter, and the invitee and participant id
 * lists. The two list getters create an empty list the first time they find null, so callers can
 * add to the result without a null check. A setter can still store null, and the next get then
 * replaces it with a fresh empty list.
 */
package com.cylalia.buzzee.bzz_call.bean;

import app.call.CallIdTracker;

import java.util.ArrayList;
import java.util.List;

public class CallInfoBean {
  private String businessType;
  private String callId;
  private String callState;
  private List<String> invitee;
  private String inviter;
  private List<String> participating;

  public String getBusinessType() {
    return this.businessType;
  }

  public String getCallId() {
    return this.callId;
  }

  public String getCallState() {
    return this.callState;
  }

  public List<String> getInvitee() {
    if (this.invitee == null) {
      this.invitee = new ArrayList();
    }
    return this.invitee;
  }

  public String getInviter() {
    return this.inviter;
  }

  public List<String> getParticipating() {
    if (this.participating == null) {
      this.participating = new ArrayList();
    }
    return this.participating;
  }

  /**
   * The type is not stored here. It is looked up each time from the shared CallIdTracker by the
   * current callId, so it follows the tracker's state and changes when callId changes.
   */
  public int getType() {
    return CallIdTracker.getInstance().findSlotOfCall(this.callId);
  }

  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }

  public void setCallId(String callId) {
    this.callId = callId;
  }

  public void setCallState(String callState) {
    this.callState = callState;
  }

  public void setInvitee(List<String> invitee) {
    this.invitee = invitee;
  }

  public void setInviter(String inviter) {
    this.inviter = inviter;
  }

  public void setParticipating(List<String> participating) {
    this.participating = participating;
  }
}
