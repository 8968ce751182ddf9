/*
 * Holds one system notification record as plain mutable properties: content text and a content
 * key, a creation value, a link title and URL, replacement parameters, a type and a user id.
 * Nothing is validated or derived, so each getter returns exactly what its setter last stored. The
 * class implements Serializable, so instances can go through Java serialization.
 */
package com.cylalia.buzzee.im.notification.bean;

import java.io.Serializable;

public class BzzSystemNotificationResBean implements Serializable {
    private String content;
    private String contentKey;
    /**
     * This is a primitive long, so an instance that never had setCreated called reports 0, while
     * the String fields report null.
     */
    private long created;
    private String linkTitle;
    private String linkUrl;
    /**
     * This is kept as a single String and is not parsed or split by this class.
     */
    private String replaceParams;
    private String type;
    private String userId;

    public String getContent() {
        return content;
    }

    public String getContentKey() {
        return contentKey;
    }

    public long getCreated() {
        return created;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getReplaceParams() {
        return replaceParams;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setReplaceParams(String replaceParams) {
        this.replaceParams = replaceParams;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
