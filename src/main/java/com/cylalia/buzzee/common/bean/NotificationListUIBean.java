/*
 * Holds one person's entry in a notification group: user id, nickname, avatar and an update time,
 * all kept as strings and filled through plain setters. Being Serializable, a whole entry can
 * travel through Java serialization.
 */
package com.cylalia.buzzee.common.bean;

import java.io.Serializable;

/** One person in a notification group (visitors, likes, greetings): who, and when. */
public class NotificationListUIBean implements Serializable {
    private String userId;
    private String nickname;
    private String avatar;
    /**
     * Kept as the text it arrives in; nothing here parses it into a time.
     */
    private String updated;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
