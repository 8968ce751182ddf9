package com.cylalia.buzzee.appmessage.bean;

/**
 * One chat message sent with a report (/dpg/cf/chat/report-user, chatMessageItems): its kind
 * ("text", "image", "face", "sound", "video") and subtype, its text or the address of its file,
 * when it was reported and who sent it.
 */
public class ReportChatMessageItemReqBean {
    /**
     * Read it together with content: for text, content is the words; for the other kinds, it is a
     * file address.
     */
    private String type;
    private int secondType;
    private String content;
    private long chatTime;
    /**
     * The sender of this message, who may be either side of the chat.
     */
    private String userId;
    private String nickname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSecondType() {
        return secondType;
    }

    public void setSecondType(int secondType) {
        this.secondType = secondType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getChatTime() {
        return chatTime;
    }

    public void setChatTime(long chatTime) {
        this.chatTime = chatTime;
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
}
