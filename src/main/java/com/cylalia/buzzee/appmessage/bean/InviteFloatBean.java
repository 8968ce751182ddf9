/*
 * Extends BzzFloatBean with the data an invite in the global floating view needs: an int
 * callInviteType plus avatar and name strings, each with a plain getter and setter.
 */
package com.cylalia.buzzee.appmessage.bean;

import com.cylalia.buzzee.common.floatview.BzzFloatBean;

/**
 * 邀请消息的全局悬浮框实体
 */

public class InviteFloatBean extends BzzFloatBean {

    private int callInviteType;
    private String avatar;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public int getCallInviteType() {
        return callInviteType;
    }

    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCallInviteType(int callInviteType) {
        this.callInviteType = callInviteType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
