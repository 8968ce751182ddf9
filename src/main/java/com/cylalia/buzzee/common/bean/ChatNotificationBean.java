/*
 * Holds the data for a chat notification summary for one user: like, new-greeting and visitor
 * entries as lists of NotificationListUIBean, system messages as SysMessageListUIBean, and their
 * counts. Every field has a plain getter and setter with no checks, so nulls and empty lists pass
 * through unchanged.
 */
package com.cylalia.buzzee.common.bean;

import java.util.List;

public class ChatNotificationBean {
    /**
     * Kept as an int, while likeCount is a String.
     */
    private int likeBadge;
    /**
     * Held as text, so any number format is whatever the setter was given.
     */
    private String likeCount;
    private List<NotificationListUIBean> likeList;
    /**
     * An int count, unlike the String likeCount and visitorCount.
     */
    private int newGreetingsCount;
    private List<NotificationListUIBean> newGreetingsList;
    private List<SysMessageListUIBean> sysMessageList;
    private String userId;
    /**
     * Text form of the visitor count, like likeCount.
     */
    private String visitorCount;
    private List<NotificationListUIBean> visitorList;

    public int getLikeBadge() {
        return this.likeBadge;
    }

    public String getLikeCount() {
        return this.likeCount;
    }

    public List<NotificationListUIBean> getLikeList() {
        return this.likeList;
    }

    public int getNewGreetingsCount() {
        return this.newGreetingsCount;
    }

    public List<NotificationListUIBean> getNewGreetingsList() {
        return this.newGreetingsList;
    }

    public List<SysMessageListUIBean> getSysMessageList() {
        return this.sysMessageList;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVisitorCount() {
        return this.visitorCount;
    }

    public List<NotificationListUIBean> getVisitorList() {
        return this.visitorList;
    }

    public void setLikeBadge(int likeBadge) {
        this.likeBadge = likeBadge;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getLikeList; the other list setters work the same way.
     */
    public void setLikeList(List<NotificationListUIBean> likeList) {
        this.likeList = likeList;
    }

    public void setNewGreetingsCount(int newGreetingsCount) {
        this.newGreetingsCount = newGreetingsCount;
    }

    public void setNewGreetingsList(List<NotificationListUIBean> newGreetingsList) {
        this.newGreetingsList = newGreetingsList;
    }

    public void setSysMessageList(List<SysMessageListUIBean> sysMessageList) {
        this.sysMessageList = sysMessageList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisitorCount(String visitorCount) {
        this.visitorCount = visitorCount;
    }

    public void setVisitorList(List<NotificationListUIBean> visitorList) {
        this.visitorList = visitorList;
    }
}
