/*
 * Holds the UI state of a remote toy control session with one other user: the invite direction and
 * state, the peer's identity, timing, the toy's value and function strings, and whether a toy is
 * connected. Like the call bean, it is a mutable holder with paired getters and setters and no
 * validation.
 */
package com.cylalia.buzzee.wear_data.im.bean;

public class ChatControlUIBean {


    /**
     * Values meant for inviteState; the field itself starts at 0, which matches neither, until
     * setInviteState is called.
     */
    public static final int INVITING = 1;
    public static final int INVITATION = 2;


    private int inviteState;
    private boolean isSelf = false; //是否作为邀请方

    private String avatar;  //用户头像
    private String userId;  //用户id
    private String nickname;  //用户昵称
    private int chatStatus; //会话状态
    private int inviteTime; //邀请时间，结束后可重新邀请
    /**
     * toyValue and toyAllFun are kept as raw strings; nothing here parses or checks their format.
     */
    private String toyValue;
    private String toyAllFun;
    /**
     * controlTime is explicitly set to 0; as with inviteTime, this class does not fix its unit.
     */
    private int controlTime = 0;  //控制时间
    /**
     * Both flags start false, so a new bean reports no vibration point and no connected toy until
     * they are set.
     */
    private boolean isIxveNor = false; //是否有震动点
    private boolean isConnected = false; //是否连接玩具


    public int getInviteState() {
        return inviteState;
    }

    public void setInviteState(int inviteState) {
        this.inviteState = inviteState;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public int getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(int inviteTime) {
        this.inviteTime = inviteTime;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getToyValue() {
        return toyValue;
    }

    public void setToyValue(String toyValue) {
        this.toyValue = toyValue;
    }

    public String getToyAllFun() {
        return toyAllFun;
    }

    public void setToyAllFun(String toyAllFun) {
        this.toyAllFun = toyAllFun;
    }

    public int getControlTime() {
        return controlTime;
    }

    public void setControlTime(int controlTime) {
        this.controlTime = controlTime;
    }

    public boolean isIxveNor() {
        return isIxveNor;
    }

    public void setIxveNor(boolean ixveNor) {
        isIxveNor = ixveNor;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }
}
