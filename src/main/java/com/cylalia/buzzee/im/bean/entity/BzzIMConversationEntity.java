package com.cylalia.buzzee.im.bean.entity;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import app.net.IMMessageHelper;

import com.cylalia.base.room.base.BaseEntity;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.db.converters.BzzIMMessageConverter;

/**
 * Room entity for one chat conversation. The lastMessage field is stored through
 * BzzIMMessageConverter, so changing BzzIMMessage changes what existing rows decode to.
 */
@Entity
@TypeConverters(BzzIMMessageConverter.class)
public class BzzIMConversationEntity extends BaseEntity {

    private String toId;
    private int type;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private String draftText;
    private long draftTimestamp;
    private BzzIMMessage lastMessage;
    private boolean isBlock;
    private int recvOpt;
    private boolean isHide;
    private boolean isPinned;
    private int gender;
    private String suffix;
    private int loveLevel;
    private long orderKey;
    private int accountStatus;
    private String conversationId;

    /**
     * Unread count only grows for messages that are not end-to-end encrypted; a true flag leaves
     * the count unchanged. There is no upper bound check, so repeated calls keep incrementing.
     */
    public void addUnreadCount(boolean isE2EE) {
        if (!isE2EE) {
            unreadCount++;
        }
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getGender() {
        return gender;
    }

    public BzzIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getLoveLevel() {
        return loveLevel;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public String getShowName() {
        return showName;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getToId() {
        return toId;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public void setDraftTimestamp(long draftTimestamp) {
        this.draftTimestamp = draftTimestamp;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Changes only the local field and never notifies the server; use setHideWithService when the
     * server must learn of the change.
     */
    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }

    /**
     * Sets the hidden state and reports a change of it to the server.
     */
    public void setHideWithService(boolean isHide) {
        // The server is told only when the hidden state actually changes, so setting the same
        // value twice sends nothing. The local field is updated after the call either way, so a
        // failed report still leaves the new state stored here.
        if (this.isHide != isHide) {
            // Hiding sends operation code "1" and unhiding sends "5"; swapping them would invert
            // what the server records.
            IMMessageHelper.operateSession(toId, isHide ? "1" : "5", null);
        }
        this.isHide = isHide;
    }

    public void setLastMessage(BzzIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLoveLevel(int loveLevel) {
        this.loveLevel = loveLevel;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public void setRecvOpt(int recvOpt) {
        this.recvOpt = recvOpt;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
