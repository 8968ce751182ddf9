/*
 * Looks up, builds and updates stored IM conversations as messages arrive. Lookups query the
 * message database by one column and return the first row. buildConversation makes a new
 * conversation from a message. updateConversation merges a later message into an existing one: it
 * raises its type and gender, replaces the last message only when the message is newer or from the
 * same room, and counts it unread. updateLastMessage is the shared step that sets the last message
 * and recomputes the order key. currentUserId is set only by initUser in the code shown.
 */
package app.conversation;

import android.text.TextUtils;

import app.call.ActivityCallManager;
import app.call.events.CallEventManager;
import app.toy.callback.ConversationDao;
import chat.BzzMessageHelper;

import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.List;

public class ConversationManager implements ConversationDao {

    /**
     * Set by initUser only when the fetched id is non-empty, so an empty id keeps the previous
     * value.
     */
    public String currentUserId;

    public boolean initialized = false;

    /**
     * Returns the first row stored under this conversationId, or null when none matches; if
     * several rows match, the rest are ignored.
     */
    public BzzIMConversation findByConversationId(String conversationId) {
        List<BzzIMConversation> conversationList = DbMsgManager.getConversationListFindByKey("conversationId", conversationId);
        return (conversationList != null && conversationList.size() > 0) ? conversationList.get(0) : null;
    }

    /**
     * Returns the first conversation stored for this peer id, or null. The sync and server-merge
     * code use a null result to mean the peer has no conversation yet.
     */
    public BzzIMConversation findByToId(String toId) {
        List<BzzIMConversation> conversationList = DbMsgManager.getConversationListFindByKey("toId", toId);
        return (conversationList != null && conversationList.size() > 0) ? conversationList.get(0) : null;
    }

    public final BzzIMConversation buildConversation(BzzIMMessage bzzMessage, int chatType) {
        BzzIMConversation conversation = new BzzIMConversation();
        // The peer always goes first: the toId for the user's own message, the fromId otherwise.
        // Both directions of a chat therefore produce the same key.
        conversation.setConversationId(
                bzzMessage.isSelf()
                        ? BzzMessageHelper.buildC2cKey(bzzMessage.getToId(), bzzMessage.getFromId())
                        : BzzMessageHelper.buildC2cKey(bzzMessage.getFromId(), bzzMessage.getToId()));
        // A chatType of -1 means none was given, so the message's own chat status is used.
        conversation.setType(
                chatType != -1
                        ? chatType
                        : bzzMessage.getChatStatus());
        conversation.setToId(BzzMessageHelper.getPeerId(bzzMessage));
        conversation.setSuffix(bzzMessage.getSuffix());
        conversation.setShowName(BzzMessageHelper.getPeerNickname(bzzMessage));
        conversation.setFaceUrl(BzzMessageHelper.getPeerFaceUrl(bzzMessage));
        conversation.setGender(bzzMessage.getGender());
        conversation.setHideWithService(!TextUtils.isEmpty(bzzMessage.getSuffix()));
        // addUnreadCount receives whether the message is the user's own; the conversation decides
        // how that affects the count.
        conversation.addUnreadCount(bzzMessage.isSelf());
        // Messages flagged not to update the last message leave the new conversation with no last
        // message and its default order key.
        if (bzzMessage.isUpdateLastMessage()) {
            conversation.setLastMessage(bzzMessage);
            conversation.setOrderKey(BzzMessageHelper.getConversationTimestamp(conversation));
        }
        return conversation;
    }

    public void initUser() {
        String userId = android.support.v4.media.b.b();
        if (!TextUtils.isEmpty(userId)) {
            currentUserId = userId;
        }
        CallEventManager eventManager = ActivityCallManager.Holder.instance;
        eventManager.sessionId = userId;
        eventManager.sessionToken = "example-android";
    }

    /**
     * True only when both messages carry the same non-empty room id. A null target gives false;
     * the source must not be null.
     */
    public final boolean isSameRoom(BzzIMMessage target, BzzIMMessage source) {
        return target != null && !TextUtils.isEmpty(source.getRoomId())
                && TextUtils.equals(target.getRoomId(), source.getRoomId());
    }

    /**
     * For a non-null message, the peer name and avatar are refreshed only when the message has
     * them, so a message without them keeps the old values. A null message clears the last message
     * and resets the order key to 0.
     */
    public final void updateLastMessage(BzzIMConversation conversation, BzzIMMessage bzzMessage) {
        if (bzzMessage != null) {
            //设置showName
            String showName = bzzMessage.isSelf()
                    ? bzzMessage.getToNickname()
                    : bzzMessage.getNickname();
            if (!TextUtils.isEmpty(showName)) {
                conversation.setShowName(showName);
            }
            String faceUrl = bzzMessage.isSelf()
                    ? bzzMessage.getToFaceUrl()
                    : bzzMessage.getFaceUrl();
            if (!TextUtils.isEmpty(faceUrl)) {
                conversation.setFaceUrl(faceUrl);
            }
            conversation.setLastMessage(bzzMessage);
            conversation.setOrderKey(BzzMessageHelper.getConversationTimestamp(conversation));
        } else {
            conversation.setLastMessage(null);
            conversation.setOrderKey(0L);
        }
    }

    public final boolean updateConversation(BzzIMConversation conversation, BzzIMMessage bzzMessage, int chatType) {
        // As in buildConversation, -1 means the message's chat status is used.
        chatType = chatType != -1 ? chatType : bzzMessage.getChatStatus();
        boolean hasUpdate = false;
        boolean addUnreadCount = false;

        // The type only rises. For example, a stored type of 2 and a chatType of 3 sets max(3,
        // chat status), while a chatType of 1 leaves it at 2.
        if (chatType - conversation.getType() > 0) {
            conversation.setType(Math.max(chatType, bzzMessage.getChatStatus()));
            hasUpdate = true;
        }
        // A gender of 0 or less in the message counts as unknown and never overwrites the stored
        // one.
        if (bzzMessage.getGender() > 0 && conversation.getGender() != bzzMessage.getGender()) {
            conversation.setGender(bzzMessage.getGender());
            hasUpdate = true;
        }

        //没有最后一条消息，或者是另一条、另一房间且更新的消息时，替换最后一条消息
        BzzIMMessage lastMessage = conversation.getLastMessage();
        // For example, with the last message at timestamp 1000 and seq 4, a new message at 1000
        // with seq 5 replaces it, while seq 4 or an earlier timestamp does not.
        boolean canUpdate = lastMessage == null
                || (!(!TextUtils.isEmpty(lastMessage.getMsgId()) && TextUtils.equals(lastMessage.getMsgId(), bzzMessage.getMsgId()))
                && !isSameRoom(lastMessage, bzzMessage)
                && bzzMessage.isUpdateLastMessage()
                && ((bzzMessage.getTimestamp() - lastMessage.getTimestamp()) > 0
                || (bzzMessage.getTimestamp() == lastMessage.getTimestamp() && bzzMessage.getSeq() > lastMessage.getSeq()))
        );

        if (canUpdate) {
            updateLastMessage(conversation, bzzMessage);
            hasUpdate = true;
            // Unread is counted only when the message replaced the last one and is unread, so
            // older or duplicate messages never raise the count.
            addUnreadCount = !bzzMessage.isRead();
        } else if (isSameRoom(conversation.getLastMessage(), bzzMessage)) {
            updateLastMessage(conversation, bzzMessage);
            hasUpdate = true;
        }
        // Blocked conversations never gain unread count.
        if (addUnreadCount && !conversation.isBlock()) {
            conversation.addUnreadCount(bzzMessage.isSelf());
        }
        // Hidden-with-service follows the suffix of whichever message last changed the
        // conversation.
        if (hasUpdate) {
            conversation.setHideWithService(!TextUtils.isEmpty(bzzMessage.getSuffix()));
        }
        // True when the type, gender or last message changed.
        return hasUpdate;
    }
}
