/*
 * Merges offline control events for one call into a single record: the call id and state, the
 * inviter, the invitee and participant lists, end information, the event list and the user info
 * entries. Business types are collected through addBusinessType, which keeps that list free of
 * duplicates. Lookups by event type scan the event list in order. Only the business type list and
 * the event list are created lazily. Invitee, participating and userInfoList stay null until they
 * are set.
 */
package com.cylalia.buzzee.bzz_call.bean;

import app.common.CommonUtils;

import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.response.CallOfflineCtrlEventResBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallOfflineMergeEventBean {
  private List<String> businessTypeList;
  
  private int callAction;
  
  private String callId;
  
  private String callState;
  
  private String endId;
  
  private int endType;
  
  private List<CallOfflineCtrlEventResBean.EventBean> eventList;
  
  private List<String> invitee;
  
  private String inviter;
  
  private long lastEventTimestamp;
  
  private int maxEventType;
  
  private List<String> participating;
  
  private List<IntActivityInviteReqBean.UserInfo> userInfoList;
  
  /**
   * Calling the getter first makes sure the list exists before contains and add run on the field.
   */
  public void addBusinessType(String businessType) {
    getBusinessTypeList();
    // A null type is stored as an empty string, so null and "" count as the same entry. Adding
    // null twice leaves exactly one "" in the list.
    if (businessType == null)
      businessType = ""; 
    // Keeps the list distinct. For example, adding "a", "b" and then "a" again leaves ["a", "b"]
    // in the order of first arrival.
    if (!this.businessTypeList.contains(businessType))
      this.businessTypeList.add(businessType); 
  }
  
  public List<String> getBusinessTypeList() {
    if (this.businessTypeList == null)
      this.businessTypeList = new ArrayList<>(); 
    return this.businessTypeList;
  }
  
  public int getCallAction() {
    return this.callAction;
  }
  
  public String getCallId() {
    return this.callId;
  }
  
  public String getCallState() {
    return this.callState;
  }
  
  public String getEndId() {
    return this.endId;
  }
  
  public int getEndType() {
    return this.endType;
  }
  
  /**
   * Returns the first event whose type equals eventType, or null if no event matches. If the list
   * holds two events of type 3, only the earlier one is ever returned.
   */
  public CallOfflineCtrlEventResBean.EventBean getEventBeanByType(int eventType) {
    Iterator<CallOfflineCtrlEventResBean.EventBean> iterator = getEventList().iterator();
    while (iterator.hasNext()) {
      CallOfflineCtrlEventResBean.EventBean eventBean = iterator.next();
      if (eventType == eventBean.getEventType())
        return eventBean; 
    } 
    return null;
  }
  
  /**
   * If setEventList stored null, this call replaces it with a new empty list. Scans over the
   * events therefore never see null.
   */
  public List<CallOfflineCtrlEventResBean.EventBean> getEventList() {
    if (this.eventList == null)
      this.eventList = new ArrayList<>(); 
    return this.eventList;
  }
  
  /**
   * Unlike the two lazy lists, this one and participating can return null when they were never
   * set.
   */
  public List<String> getInvitee() {
    return this.invitee;
  }
  
  public String getInviter() {
    return this.inviter;
  }
  
  public long getLastEventTimestamp() {
    return this.lastEventTimestamp;
  }
  
  public int getMaxEventType() {
    return this.maxEventType;
  }
  
  public List<String> getParticipating() {
    return this.participating;
  }
  
  // Returns the user info entry that belongs to the inviter, or null if none matches.
  public IntActivityInviteReqBean.UserInfo getToUserInfo() {
    // A null or empty userInfoList skips the scan. When several entries share the inviter's id,
    // the first one in list order is returned.
    if (this.userInfoList != null && this.userInfoList.size() > 0) {
      Iterator<IntActivityInviteReqBean.UserInfo> iterator = this.userInfoList.iterator();
      while (iterator.hasNext()) {
        IntActivityInviteReqBean.UserInfo userInfo = iterator.next();
        if (CommonUtils.contentEquals(userInfo.getUserId(), this.inviter))
          return userInfo; 
      } 
    } 
    return null;
  }
  
  public List<IntActivityInviteReqBean.UserInfo> getUserInfoList() {
    return this.userInfoList;
  }
  
  /**
   * Runs the same scan as getEventBeanByType and gives the same answer as checking whether that
   * method returns non-null.
   */
  public boolean isHasEventType(int eventType) {
    Iterator<CallOfflineCtrlEventResBean.EventBean> iterator = getEventList().iterator();
    while (iterator.hasNext()) {
      CallOfflineCtrlEventResBean.EventBean eventBean = iterator.next();
      if (eventType == eventBean.getEventType())
        return true; 
    } 
    return false;
  }
  
  /**
   * Stores the list as given. Duplicates already in it stay, because only addBusinessType filters
   * them out.
   */
  public void setBusinessTypeList(List<String> businessTypeList) {
    this.businessTypeList = businessTypeList;
  }
  
  public void setCallAction(int callAction) {
    this.callAction = callAction;
  }
  
  public void setCallId(String callId) {
    this.callId = callId;
  }
  
  public void setCallState(String callState) {
    this.callState = callState;
  }
  
  public void setEndId(String endId) {
    this.endId = endId;
  }
  
  public void setEndType(int endType) {
    this.endType = endType;
  }
  
  /**
   * The list is kept by reference. Later changes the caller makes to it show up in the lookups by
   * type.
   */
  public void setEventList(List<CallOfflineCtrlEventResBean.EventBean> eventList) {
    this.eventList = eventList;
  }
  
  public void setInvitee(List<String> invitee) {
    this.invitee = invitee;
  }
  
  public void setInviter(String inviter) {
    this.inviter = inviter;
  }
  
  public void setLastEventTimestamp(long lastEventTimestamp) {
    this.lastEventTimestamp = lastEventTimestamp;
  }
  
  public void setMaxEventType(int maxEventType) {
    this.maxEventType = maxEventType;
  }
  
  public void setParticipating(List<String> participating) {
    this.participating = participating;
  }
  
  public void setUserInfoList(List<IntActivityInviteReqBean.UserInfo> userInfoList) {
    this.userInfoList = userInfoList;
  }
}
