/*
 * Holds the display data for one entry of the notification list: a title, a short tip, an int
 * category in itemType, and either a list of NotificationListUIBean items or a list of
 * SysMessageListUIBean system messages. The greeting, like-me and visitor counts are kept as
 * strings, while likeBadge is an int. Each field has a plain getter and setter with no checks, so
 * an unset string reads as null and an unset int as 0.
 */
package com.cylalia.buzzee.appmessage.bean;

import com.cylalia.buzzee.common.bean.NotificationListUIBean;
import com.cylalia.buzzee.common.bean.SysMessageListUIBean;

import java.util.List;

/**
 * 通知列表
 */
public class ChatNotificationUIBean {

    private String itemTitle; //标题
    private String itemSysTip; //通知简介
    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through getList.
     */
    private List<NotificationListUIBean> list; //集合
    private int itemType; //大分类类型
    private List<SysMessageListUIBean> sysList; //系统消息集合
    /**
     * Counts are text, so a caller that needs arithmetic must parse them first; null means the
     * count was never set.
     */
    private String newGreetingCount; //新招呼消息数目
    private String likeMeCount; //喜欢我的数目
    private String visitorsCount; //访客数量
    private int likeBadge; //角标

    public String getItemSysTip() {
        return itemSysTip;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public int getItemType() {
        return itemType;
    }

    public int getLikeBadge() {
        return likeBadge;
    }

    public String getLikeMeCount() {
        return likeMeCount;
    }

    public List<NotificationListUIBean> getList() {
        return list;
    }

    public String getNewGreetingCount() {
        return newGreetingCount;
    }

    public List<SysMessageListUIBean> getSysList() {
        return sysList;
    }

    public String getVisitorsCount() {
        return visitorsCount;
    }

    public void setItemSysTip(String itemSysTip) {
        this.itemSysTip = itemSysTip;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLikeBadge(int likeBadge) {
        this.likeBadge = likeBadge;
    }

    public void setLikeMeCount(String likeMeCount) {
        this.likeMeCount = likeMeCount;
    }

    public void setList(List<NotificationListUIBean> list) {
        this.list = list;
    }

    public void setNewGreetingCount(String newGreetingCount) {
        this.newGreetingCount = newGreetingCount;
    }

    public void setSysList(List<SysMessageListUIBean> sysList) {
        this.sysList = sysList;
    }

    public void setVisitorsCount(String visitorsCount) {
        this.visitorsCount = visitorsCount;
    }
}
