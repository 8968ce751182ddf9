/*
 * Describes an incoming invitation, holding the call id, the inviting user, details of the users
 * involved, the toys bound to them and an opaque data string. businessType starts empty, and its
 * getter turns a null left by the setter back into an empty string, so readers always get a
 * non-null value.
 */
package com.cylalia.buzzee.bzz_call.bean.response;

import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;

import java.util.List;

public class IntActivityInviteYouResEvent {
    private String callId;
    private List<IntActivityInviteReqBean.UserInfo> userInfoList;
    private String inviter;
    private List<ToyCommonBindResBean> toys;
    private String businessType = "";
    private String data;

    /**
     * The setter accepts null, so the repair happens on read. For example, after
     * setBusinessType(null), getBusinessType() stores and returns an empty string, and string
     * comparisons on the result need no null check.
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

    public String getData() {
        return data;
    }

    public String getInviter() {
        return inviter;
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

    public void setData(String data) {
        this.data = data;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setToys(List<ToyCommonBindResBean> toys) {
        this.toys = toys;
    }

    public void setUserInfoList(List<IntActivityInviteReqBean.UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
