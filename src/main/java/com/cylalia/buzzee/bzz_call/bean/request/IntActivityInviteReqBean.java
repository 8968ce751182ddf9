/*
 * Socket request that invites users to a call. It carries the call id, the invitee ids, a business
 * type, a data string, a toy list and per-user info entries. The nested UserInfo type is also what
 * CallOfflineMergeEventBean.getToUserInfo searches, matching an entry's userId against the
 * inviter. Both the request and UserInfo implement Serializable, so they can be passed where Java
 * serialization is used.
 */
package com.cylalia.buzzee.bzz_call.bean.request;

import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.io.Serializable;
import java.util.List;

public class IntActivityInviteReqBean extends SocketIoReqBean implements Serializable {
  private String businessType;
  
  private String callId;
  
  private String data;
  
  private List<String> invitee;
  
  private String pf;
  
  private List<ToyCommonBindReqBean.UploadToy> toyList;
  
  /**
   * Entries describe the users taking part. Nothing ties their userId values to the invitee list,
   * and either may be null.
   */
  private List<UserInfo> userInfoList;
  
  /**
   * Starts businessType as an empty string, so a new request never reports null here.
   */
  public IntActivityInviteReqBean() {
    this.businessType = "";
  }
  
  /**
   * Every instance returns this one action name, overriding the one from SocketIoReqBean.
   */
  @Override
  public String getAction() {
    return "dpg_int_activity_inti_ts";
  }
  
  /**
   * Turns a null set through setBusinessType back into "" on the next read and stores it. After
   * any get the field is never null, until the setter runs again.
   */
  public String getBusinessType() {
    if (this.businessType == null) {
      this.businessType = "";
    }
    return this.businessType;
  }
  
  public String getCallId() {
    return this.callId;
  }
  
  public String getData() {
    return this.data;
  }
  
  public List<String> getInvitee() {
    return this.invitee;
  }
  
  public String getPf() {
    return this.pf;
  }
  
  public List<ToyCommonBindReqBean.UploadToy> getToyList() {
    return this.toyList;
  }
  
  public List<UserInfo> getUserInfoList() {
    return this.userInfoList;
  }
  
  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }
  
  public void setCallId(String callId) {
    this.callId = callId;
  }
  
  public void setData(String data) {
    this.data = data;
  }
  
  public void setInvitee(List<String> invitee) {
    this.invitee = invitee;
  }
  
  public void setPf(String pf) {
    this.pf = pf;
  }
  
  public void setToyList(List<ToyCommonBindReqBean.UploadToy> toyList) {
    this.toyList = toyList;
  }
  
  public void setUserInfoList(List<UserInfo> userInfoList) {
    this.userInfoList = userInfoList;
  }
  
  /**
   * Holds one user's id, nickname, avatar and an int chat status. Only plain getters and setters,
   * and the status defaults to 0.
   */
  public static class UserInfo implements Serializable {
    private String avatar;
    
    private int chatStatus;
    
    private String nickname;
    
    private String userId;
    
    public String getAvatar() {
      return this.avatar;
    }
    
    public int getChatStatus() {
      return this.chatStatus;
    }
    
    public String getNickname() {
      return this.nickname;
    }
    
    /**
     * This id is compared with the inviter in CallOfflineMergeEventBean.getToUserInfo to pick the
     * inviter's entry.
     */
    public String getUserId() {
      return this.userId;
    }
    
    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }
    
    public void setChatStatus(int chatStatus) {
      this.chatStatus = chatStatus;
    }
    
    public void setNickname(String nickname) {
      this.nickname = nickname;
    }
    
    public void setUserId(String userId) {
      this.userId = userId;
    }
  }
}
