/*
 * Holds one chat partner's display data for the receive side: avatar, nickname and user id, plus
 * blocked and pinned-to-top flags.
 */
package com.cylalia.buzzee.common.bean;

public class ChatReceiveUIBean {
    private String avatar;
    private String conversationId;
    private boolean isBlock;
    private boolean isStickyTop;
    private String nickname;
    private int unreadCount;
    private String userId;

    public String getAvatar() {
        return this.avatar;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Boolean accessors follow the isX/setX pattern, so the flag fields are read with isBlock and
     * isStickyTop and written with setBlock and setStickyTop.
     */
    public boolean isBlock() {
        return this.isBlock;
    }

    public boolean isStickyTop() {
        return this.isStickyTop;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStickyTop(boolean isStickyTop) {
        this.isStickyTop = isStickyTop;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
