/*
 * Describes a call that has started, holding its id, the inviter, the ids of participating users,
 * user details and device parameters for the toys involved. It uses the same user-info and toy
 * element types as the invite event. Like that event, it keeps businessType non-null through its
 * getter.
 */
package com.cylalia.buzzee.bzz_call.bean.response;

import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;

import java.util.List;

public class IntActivityStartResEvent {
    private String callId; //回话id
    private List<IntActivityInviteReqBean.UserInfo> userInfoList; //用户信息
    private String inviter; //邀请人id
    private List<String> participating; //参与的人
    private List<ToyCommonBindResBean> toys;  //所有设备参数
    private String businessType = "";

    /**
     * A null passed to the setter is replaced by an empty string on the next read, so this getter
     * never returns null.
     */
    public String getBusinessType() {
        if(businessType == null){
            businessType = "";
        }
        return businessType;
    }

    public String getCallId() {
        return callId;
    }

    public String getInviter() {
        return inviter;
    }

    public List<String> getParticipating() {
        return participating;
    }

    public List<ToyCommonBindResBean> getToys() {
        return toys;
    }

    public List<IntActivityInviteReqBean.UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setParticipating(List<String> participating) {
        this.participating = participating;
    }

    public void setToys(List<ToyCommonBindResBean> toys) {
        this.toys = toys;
    }

    public void setUserInfoList(List<IntActivityInviteReqBean.UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
