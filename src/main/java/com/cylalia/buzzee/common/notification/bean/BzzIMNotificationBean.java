/*
 * Plain mutable holder for the data of one instant-message notification: sender avatar, nickname
 * and user id, channel id and type, title, content, details, icon, a notify id and three int
 * codes. It holds no logic and checks nothing, so each value is read back exactly as it was set.
 * Two nested interfaces hold the string channel names and the int notification codes that callers
 * compare against.
 */
package com.cylalia.buzzee.common.notification.bean;

public class BzzIMNotificationBean {
    private String avatar;
    private String channelId;
    private String channelType;
    /**
     * A primitive int that defaults to 0 until setChatStatus is called, so "never set" and "set to
     * 0" look the same to readers.
     */
    private int chatStatus;
    private String content;
    private String details;
    private String icon;
    /**
     * Like type, this defaults to 0, and no NotificationEum code is 0, so an unset value matches
     * none of them.
     */
    private int msgType;
    private String nickname;
    private String notifyId;
    private String title;
    /**
     * Defaults to 0 when never set, which is distinct from every code in NotificationEum, for
     * example MESSAGE = 100.
     */
    private int type;
    private String userId;

    public String getAvatar() {
        return this.avatar;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getChannelType() {
        return this.channelType;
    }

    public int getChatStatus() {
        return this.chatStatus;
    }

    public String getContent() {
        return this.content;
    }

    public String getDetails() {
        return this.details;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getNotifyId() {
        return this.notifyId;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Channel name strings. The value of CHANNEL_SERVICE carries a NOTIFY_ prefix and so differs
     * from the constant's own name, while the two Android ones match their names; compare against
     * the constant, never a literal of its name.
     */
    public interface ChannelEum {
        public static final String CHANNEL_ANDROID_BACKGROUND = "CHANNEL_ANDROID_BACKGROUND";
        public static final String CHANNEL_ANDROID_FOREGROUND = "CHANNEL_ANDROID_FOREGROUND";
        public static final String CHANNEL_SERVICE = "NOTIFY_CHANNEL_SERVICE";
    }

    /**
     * The int codes are grouped by hundreds: 100–103 are message and like events, 200–202 are
     * calls, and 300–304 are vibes events. A new code added to a group should keep to that group's
     * hundred.
     */
    public interface NotificationEum {
        public static final int CALL_AUDIO = 201;
        public static final int CALL_TOY_CONTROL = 200;
        public static final int CALL_VIDEO = 202;
        public static final int MESSAGE = 100;
        public static final int MESSAGE_SAY_HI = 101;
        public static final int NOTIFICATION_LIKE = 102;
        public static final int NOTIFICATION_MUTUAL_LIKE = 103;
        public static final int VIBES_MESSAGE = 304;
        public static final int VIBES_MESSAGE_ENQUIRE_LIKE = 301;
        public static final int VIBES_MESSAGE_LIKE = 302;
        public static final int VIBES_MESSAGE_MUTUAL_LIKE = 303;
        public static final int VIBES_PLAY = 300;
    }
}
