/*
 * Describes one conversation entry for the UI: the peer's avatar, id and nickname, the current and
 * final chat status, whether the chat is normal or temporary, grade, love level and a text value.
 * It is Serializable so it can travel where Java serialization is used; every field is a primitive
 * or a String, so default serialization covers all of it.
 */
package com.cylalia.buzzee.wear_data.im.bean;

import java.io.Serializable;

public class ChatMessageUiBean implements Serializable {

    private String avatar;
    private String userId;
    private String nickname;
    private int chatStatus;  //会话类型
    private int finalState;  //最终会话类型
    /**
     * This initializer uses CHAT_TYPE_NORMAL, which is declared further down. That works because
     * static final constants are set before any instance initializer runs, so every new bean
     * starts as a normal chat.
     */
    private int chatType = CHAT_TYPE_NORMAL;  //表示普通或临时会话
    private int grade;
    private int loveLevel;
    private String textValue;
    public static final int CHAT_TYPE_NORMAL = 0;
    public static final int CHAT_TYPE_TEMPORARY = 1;

    /**
     * Only these four fields are set here; finalState, grade and loveLevel stay 0 and textValue
     * stays null unless they are set later.
     */
    public ChatMessageUiBean(String avatar, String userId, String nickname, int chatStatus) {
        this.avatar = avatar;
        this.userId = userId;
        this.nickname = nickname;
        this.chatStatus = chatStatus;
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

    public int getFinalState() {
        return finalState;
    }

    public void setFinalState(int finalState) {
        this.finalState = finalState;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getLoveLevel() {
        return loveLevel;
    }

    public void setLoveLevel(int loveLevel) {
        this.loveLevel = loveLevel;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    @Override
    public String toString() {
        // Prints all nine fields with the strings in single quotes; a null string shows as null
        // inside the quotes.
        return "ChatMessageUiBean{" +
                "avatar='" + avatar + '\'' +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", chatStatus=" + chatStatus +
                ", finalState=" + finalState +
                ", chatType=" + chatType +
                ", grade=" + grade +
                ", loveLevel=" + loveLevel +
                ", textValue='" + textValue + '\'' +
                '}';
    }
}
