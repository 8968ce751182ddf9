/*
 * Holds the state of one audio or video call for the UI: the other side's identity, the call type,
 * status and timing, the microphone and speaker toggles, and the connection values appId,
 * channelName, token and callId. It is a plain mutable holder with one getter and setter per field
 * and no logic, so nothing ties the fields together and callers must keep them consistent.
 */
package com.cylalia.buzzee.wear_data.im.bean;

/**
 * 音视频会话 实体
 */
public class ChatCallUIBean {

    /**
     * Values for the type field; setType accepts any int, so only callers keep it to these two.
     */
    public static final int CODE_AUDIO = 0;
    public static final int CODE_VIDEO = 1;

    private int type = CODE_AUDIO;  //音视频
    private boolean isSelf = false;  //是否是自己
    private String avatar;  //用户头像
    private String userId;  //用户id
    private String nickname;  //用户昵称
    /**
     * appId, channelName and token start with fixed values, so a newly built bean already carries
     * them until the setters replace them.
     */
    private String appId = "YOUR_AGORA_APP_ID";
    private String channelName = "11-665665665";
    private String token = "YOUR_AGORA_TOKEN";
    /**
     * callId has no default and stays null until setCallId is called.
     */
    private String callId;
    /**
     * chatStatus, inviteTime and callTime default to 0, and this class defines neither their codes
     * nor their units.
     */
    private int chatStatus;  //会话状态
    private int inviteTime;  //邀请时间，结束后可重新邀请
    private int callTime;  //通话时间，记录
    private boolean isMic = true;   //是否有麦克风，默认有
    private boolean isSpeaker = false;   //是否扬声器，默认无

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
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

    public int getCallTime() {
        return callTime;
    }

    public void setCallTime(int callTime) {
        this.callTime = callTime;
    }

    public boolean isMic() {
        return isMic;
    }

    public void setMic(boolean mic) {
        isMic = mic;
    }

    public boolean isSpeaker() {
        return isSpeaker;
    }

    public void setSpeaker(boolean speaker) {
        isSpeaker = speaker;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
