/*
 * Holds one chat conversation: its ids, display data, unread count, draft, last message and
 * pinned, hidden and blocked flags. Most members are plain accessors, but two setters reach
 * further. setHideWithService calls IMMessageHelper.operateSession when the hidden flag actually
 * changes. removeSuffix rewrites conversationId and toId to the real id and unhides the
 * conversation through that same path. getConversationDiffer compares two instances and returns
 * one of the NOTIFY_* codes.
 */
package com.cylalia.buzzee.im.bean;

import android.text.TextUtils;

import app.net.IMMessageHelper;

import com.blankj.utilcode.util.g0_2;
import com.cylalia.base.room.base.BaseEntity;

public class BzzIMConversation extends BaseEntity {
    private String conversationId;
    private String faceUrl;
    private String showName;

    private String toId;
    /**
     * When non-empty, it is combined with toId by getRealToId. removeSuffix clears it after moving
     * the ids over.
     */
    private String suffix;

    private int unreadCount;
    private int type;
    private int recvOpt;
    private int gender;
    private int accountStatus;

    private int loveLevel;

    private long orderKey;
    private long draftTimestamp;
    private BzzIMMessage lastMessage;
    private String draftText;

    private boolean isPinned;
    private boolean isHide;
    private boolean isBlock;

    /**
     * Return codes of getConversationDiffer. 0 means a different conversation, 1 means both unread
     * count and last message changed, 2 means only the count, 3 means only the message, and 10
     * means neither changed.
     */
    public static final int NOTIFY_ALL = 0;
    public static final int NOTIFY_SUB_ITEM = 1;
    public static final int NOTIFY_SUB_ITEM_NO = 10;
    public static final int NOTIFY_SUB_ITEM_UNREAD_COUNT = 2;
    public static final int NOTIFY_SUB_ITEM_LAST_MESSAGE = 3;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
    /**
     * When isForeground is true the count stays as it is. Otherwise it rises by one.
     */
    public void addUnreadCount(boolean isForeground) {
        if (isForeground) {
            return;
        }
        this.unreadCount++;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public void setDraftTimestamp(long draftTimestamp) {
        this.draftTimestamp = draftTimestamp;
    }

    public BzzIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(BzzIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    /**
     * Contacts the service only on a real change, passing "1" when hiding and "5" when unhiding.
     * The local flag is assigned either way.
     */
    public void setHideWithService(boolean hide) {
        if (this.isHide != hide) {
            IMMessageHelper.operateSession(toId, hide ? "1" : "5", null);
        }
        this.isHide = hide;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public void setRecvOpt(int recvOpt) {
        this.recvOpt = recvOpt;
    }

    public int getLoveLevel() {
        return loveLevel;
    }

    public void setLoveLevel(int loveLevel) {
        this.loveLevel = loveLevel;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getRealToId() {
        return g0_2.e(toId, suffix);
    }

    /**
     * Returns false and changes nothing when the suffix is null or empty. The steps run in a fixed
     * order. conversationId is rewritten first, because it searches for the old toId, and
     * getRealToId must be read while the suffix is still set. replaceFirst treats the old toId as
     * a regular expression and changes only its first match.
     */
    public boolean removeSuffix() {

        if (!TextUtils.isEmpty(getSuffix())) {
            // 设置会话 ID
            setConversationId(getConversationId().replaceFirst(getToId(), getRealToId()));
            setToId(getRealToId());
            setSuffix(null);
            // Runs after toId is updated, so a service call made here uses the real id.
            setHideWithService(false);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Compares the two arguments only and never reads this instance. For example, with the same
     * conversationId, unread counts 3 and 3, and equal last messages, it returns
     * NOTIFY_SUB_ITEM_NO (10). With counts 3 and 4 and both last messages null, it returns
     * NOTIFY_SUB_ITEM (1).
     */
    public int getConversationDiffer(BzzIMConversation old, BzzIMConversation newConversation) {
        if (TextUtils.equals(old.conversationId, newConversation.conversationId)){

            boolean isUnreadChanged = old.getUnreadCount() != newConversation.getUnreadCount();
            // Counts as changed whenever either last message is null, even when both are, because
            // a match requires two non-null equal messages.
            boolean isLastMessageChanged = !(old.getLastMessage() != null && newConversation.getLastMessage() != null && old.getLastMessage().equals(newConversation.getLastMessage()));

            if (isUnreadChanged && isLastMessageChanged) {
                return NOTIFY_SUB_ITEM;
            } else if (isUnreadChanged) {
                return NOTIFY_SUB_ITEM_UNREAD_COUNT;
            } else if (isLastMessageChanged) {
                return NOTIFY_SUB_ITEM_LAST_MESSAGE;
            } else {
                return NOTIFY_SUB_ITEM_NO;
            }

        }
        return NOTIFY_ALL;
    }


}
