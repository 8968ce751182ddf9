/*
 * Holds one chat partner's display data for the send side: avatar, nickname and user id, blocked
 * and pinned-to-top flags, and two int values for chat type and final state.
 */
package com.cylalia.buzzee.common.bean;

public class ChatSendUIBean {
    private String avatar;
    /**
     * Plain int; this class sets no range on it.
     */
    private int chatType;
    /**
     * Plain int with no range check here.
     */
    private int finalState;
    private boolean isBlock;
    private boolean isStickyTop;
    private String nickname;
    private String userId;

    public String getAvatar() {
        return this.avatar;
    }

    public int getChatType() {
        return this.chatType;
    }

    public int getFinalState() {
        return this.finalState;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isBlock() {
        return this.isBlock;
    }

    public boolean isStickyTop() {
        return this.isStickyTop;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Sets the isBlock field; the boolean accessors here drop the is prefix on setters.
     */
    public void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setFinalState(int finalState) {
        this.finalState = finalState;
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
