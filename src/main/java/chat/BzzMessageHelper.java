/*
 * Static helpers that read chat messages and conversations from the local user's side. Most of
 * them choose one field or another by isSelf(), so one call gives the other party's id, nickname
 * or avatar whether the message was sent or received. Others classify messages by element type
 * plus a subtype registered in MessageTypeFilter. The rest compare messages by id, convert beans
 * through a JSON round trip, query the message database for the latest message with a user, and
 * order a conversation list for display.
 */
package chat;

import android.text.TextUtils;

import app.chat.send.IMManager;
import app.chat.send.MessageTypeFilter;

import app.conversation.ConversationManager;

import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BzzMessageHelper {
    /**
     * Joins the two ids with underscores after a fixed prefix, so target "a" and peer "b" give
     * c2c_a_b. Swapping the arguments gives a different key.
     */
    public static String buildC2cKey(String target, String peer) {
        return "c2c_" + target + "_" + peer;
    }

    /**
     * For a message the local user sent this returns the sender id, and otherwise the recipient
     * id, which is the opposite choice to getPeerId. The message must not be null.
     */
    public static String getConversationId(BzzIMMessage message) {
        String targetId;
        if (message.isSelf()) {
            targetId = message.getFromId();
        } else {
            targetId = message.getToId();
        }
        return targetId;
    }

    /**
     * Asks the database for at most one message between the current user and targetUid, where
     * showDeleted decides whether deleted rows count, and returns the last element of the result.
     * An empty id, a null result or an empty list all give null. The connection held by IMManager
     * must be a ConversationManager for the cast to work.
     */
    public static BzzIMMessage findLastMessage(String targetUid, boolean showDeleted) {
        if (!TextUtils.isEmpty(targetUid)) {
            List<BzzIMMessage> messages = DbMsgManager.findByFromId2ToIdLimitByLastMsg(
                    ((ConversationManager) IMManager.getInstance().connection).currentUserId,
                    targetUid,
                    1,
                    null,
                    showDeleted);
            // A null result becomes an empty list, so the size check below treats it the same as
            // no match.
            if (messages == null) {
                messages = new ArrayList<>();
            }
            if (messages.size() > 0) {
                return messages.get(messages.size() - 1);
            }
        }
        return null;
    }

    /**
     * Takes the later of the last message's timestamp and the draft timestamp, so a newer draft
     * moves the conversation forward. A last message at 1000 and a draft at 1500 give 1500, and no
     * last message with a draft of 0 gives 0.
     */
    public static long getConversationTimestamp(BzzIMConversation conversation) {
        long timestamp = 0;
        if (conversation.getLastMessage() != null) {
            timestamp = conversation.getLastMessage().getTimestamp();
        }
        if (conversation.getDraftTimestamp() > timestamp) {
            timestamp = conversation.getDraftTimestamp();
        }
        return timestamp;
    }

    /**
     * Uses the real from and to ids instead of the plain ones. A self-sent message gives its real
     * sender id and a received one gives its real recipient id. The message must not be null.
     */
    public static String getRealSenderId(BzzIMMessage message) {
        String targetId;
        if (message.isSelf()) {
            targetId = message.getRealFromId();
        } else {
            targetId = message.getRealToId();
        }
        return targetId;
    }

    /**
     * Gives the other party's real id: the real recipient for a self-sent message and the real
     * sender otherwise. A null message gives null.
     */
    public static String getRealPeerId(BzzIMMessage message) {
        String targetId = null;
        if (message != null) {
            if (message.isSelf()) {
                targetId = message.getRealToId();
            } else {
                targetId = message.getRealFromId();
            }
        }
        return targetId;
    }

    /**
     * Gives the other party's avatar: the recipient's face URL when the local user sent the
     * message, and the sender's face URL otherwise. A null message gives null.
     */
    public static String getPeerFaceUrl(BzzIMMessage message) {
        String faceUrl = null;
        if (message != null) {
            if (message.isSelf()) {
                faceUrl = message.getToFaceUrl();
            } else {
                faceUrl = message.getFaceUrl();
            }
        }
        return faceUrl;
    }

    /**
     * Makes the same choice as getRealPeerId but returns the plain ids.
     */
    public static String getPeerId(BzzIMMessage message) {
        String targetId = null;
        if (message != null) {
            if (message.isSelf()) {
                targetId = message.getToId();
            } else {
                targetId = message.getFromId();
            }
        }
        return targetId;
    }

    /**
     * Makes the same choice as getPeerFaceUrl, applied to nicknames.
     */
    public static String getPeerNickname(BzzIMMessage message) {
        String peerNickname = null;
        if (message != null) {
            if (message.isSelf()) {
                peerNickname = message.getToNickname();
            } else {
                peerNickname = message.getNickname();
            }
        }
        return peerNickname;
    }

    /**
     * Returns true only for element type 108 when it carries a voice-call element whose subtype
     * MessageTypeFilter has registered for 108. A missing element or an unregistered subtype gives
     * false.
     */
    public static boolean isVoiceCallMessage(BzzIMMessage message) {
        boolean bool = false;
        if (message != null && message.getElemType() == 108 && message.getVoiceCallElem() != null) {
            bool = MessageTypeFilter.SingletonHolder.instance.containsEntry(message.getElemType(), message.getVoiceCallElem().getType());
        }
        return bool;
    }

    /**
     * A session counts as ended when its element's end type is non-zero. This is checked only for
     * element types 108 and 300 with a registered subtype; any other type, a missing element or a
     * null message gives false.
     */
    public static boolean isVoiceCallEnded(BzzIMMessage message) {
        boolean bool = false;
        if (message != null) {
            switch (message.getElemType()) {
                case 108:
                    if (message.getVoiceCallElem() != null && MessageTypeFilter.SingletonHolder.instance.containsEntry(message.getElemType(), message.getVoiceCallElem().getType())) {
                        bool = message.getVoiceCallElem().getEndType() != 0;
                    }
                    break;
                case 300:
                    if (message.getToyCtrlElem() != null && MessageTypeFilter.SingletonHolder.instance.containsEntry(message.getElemType(), message.getToyCtrlElem().getType())) {
                        bool = message.getToyCtrlElem().getEndType() != 0;
                    }
                    break;
            }
        }
        return bool;
    }

    /**
     * A message with neither a room id nor a message id cannot be matched, so if either side lacks
     * both the result is false. When both have message ids, those decide. Otherwise the room ids
     * are compared: msgId "m1" against an empty msgId, with room ids "r" and "r", gives true.
     */
    public static boolean isSameMessage(BzzIMMessage message1, BzzIMMessage message2) {
        if (message1 != null && message2 != null) {
            if ((TextUtils.isEmpty(message1.getRoomId()) && TextUtils.isEmpty(message1.getMsgId()))
                    || (TextUtils.isEmpty(message2.getRoomId()) && TextUtils.isEmpty(message2.getMsgId()))) {
                return false;
            }
            if (!TextUtils.isEmpty(message1.getMsgId()) && !TextUtils.isEmpty(message2.getMsgId())) {
                return TextUtils.equals(message1.getMsgId(), message2.getMsgId());
            } else {
                return TextUtils.equals(message1.getRoomId(), message2.getRoomId());
            }
        }
        return false;
    }

    /**
     * A message is invalid when it is null or when its sender or recipient id is null or empty.
     */
    public static boolean isInvalidMessage(BzzIMMessage message) {
        return message == null || (TextUtils.isEmpty(message.getFromId()) || TextUtils.isEmpty(message.getToId()));
    }

    public static boolean isToyControlMessage(BzzIMMessage message) {
        boolean bool = false;
        if (message != null && message.getElemType() == 300 && message.getToyCtrlElem() != null) {
            bool = MessageTypeFilter.SingletonHolder.instance.containsEntry(message.getElemType(), message.getToyCtrlElem().getType());
        }
        return bool;
    }

    /**
     * Converts between types by serialising the source to JSON and parsing it as destClass, so
     * fields map by their JSON names. A null source or any exception during conversion returns
     * null.
     */
    public static <A, B> B fromJson(A source, Class<B> destClass) {
        B b = null;
        if (source != null) {
            try {
                b = GsonUtils.fromJson(GsonUtils.toJson(source), destClass);
            } catch (Exception e) {
            }
        }
        return b;
    }

    /**
     * Does the same round trip into an array type and wraps the array with Arrays.asList. The list
     * therefore has a fixed size, and add or remove throws UnsupportedOperationException. A null
     * source or any exception gives null.
     */
    public static <A, B> List<B> fromJsonArray(A source, Class<B[]> destClass) {
        List<B> list = null;
        if (source != null) {
            try {
                list = Arrays.asList(GsonUtils.fromJson(GsonUtils.toJson(source), destClass));
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * Sorts in place: pinned conversations come first, then the rest from the largest order key to
     * the smallest. Lists of zero or one element are left as they are. Collections.sort is stable,
     * so conversations with the same pin state and key keep their relative order.
     */
    public static void sortConversations(List<BzzIMConversation> conversations) {
        if (conversations.size() > 1) {
            Collections.sort(conversations, new Comparator() {
                /**
                 * 置顶会话排在前面, 其余按排序键降序排列
                 */
                @Override
                public int compare(Object o1, Object o2) {
                    BzzIMConversation conversation1 = (BzzIMConversation) o1;
                    BzzIMConversation conversation2 = (BzzIMConversation) o2;
                    int result = 1;
                    boolean isTop1 = conversation1.isPinned();
                    boolean isTop2 = conversation2.isPinned();
                    if ((isTop1 && !isTop2)
                            || (!isTop1 && isTop2)) {
                        // Exactly one of the two is pinned, and the pinned one sorts first.
                        result = isTop1 ? -1 : 1;
                    } else {
                        // 比较排序键
                        long temp = conversation2.getOrderKey() - conversation1.getOrderKey();
                        // temp is the second key minus the first, so a positive value puts the
                        // first conversation after the second. Keys 5 and 9 give 4, the result is
                        // 1, and the key-9 conversation comes first.
                        if (temp > 0) {
                            result = 1;
                        } else {
                            result = temp < 0 ? -1 : 0;
                        }
                    }
                    return result;
                }
            });
        }
    }
}
