package com.cylalia.buzzee.common.db.room.manager;

import android.support.v4.media.b;
import android.text.TextUtils;

import app.chat.send.IMManager;

import app.permission.PermissionHelper;

import com.cylalia.buzzee.common.db.room.DbRoom;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMToyCtrlOnlineElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVoiceCallElem;
import com.cylalia.buzzee.im.bean.entity.BzzIMConversationEntity;
import com.cylalia.buzzee.im.bean.entity.BzzIMMessageEntity;

import chat.BzzMessageHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.chat3.MediaDeleteCallback;
import app.chat3.MessageMediaHelper;

import app.conversation.ConversationManager;

public class DbMsgManager {

    public static BzzIMMessage findMessageByMsgId(String msgId) {
        List<BzzIMMessageEntity> list = DbRoom.getInstance().imMessageDao().findByKey("msgId", msgId);
        if (list != null && list.size() > 0) {
            return Model.modelEntity2Msg(list.get(0));
        }
        return null;
    }

    public static List<BzzIMMessage> findLocalVideoMsgByPath(String path) {
        List<BzzIMMessageEntity> list = DbRoom.getInstance().imMessageDao().findLocalVideoMsgByPath(path);
        return Model.modelEntity2MsgList(list);
    }


    public static List<BzzIMMessage> findLocalImageMsgByPath(String path) {
        List<BzzIMMessageEntity> list = DbRoom.getInstance().imMessageDao().findLocalImageMsgByPath(path);
        return Model.modelEntity2MsgList(list);
    }

    public static List<BzzIMMessage> findLocalSoundMsgPathUrlOrPath(String path) {
        List<BzzIMMessageEntity> list = DbRoom.getInstance().imMessageDao().findLocalSoundMsgPathUrlOrPath(path);
        return Model.modelEntity2MsgList(list);
    }


    // marks the message as deleted instead of removing the row
    public static void deleteMsgById(BzzIMMessage msg) {
        // Because the row stays, msgDeduplication and updateMsg can still detect the message and
        // refuse to bring it back.
        msg.setDelete(true);
        DbMsgManager.saveMsg(msg);
    }

    /**
     * Updates a stored message; returns false if it is missing or marked as deleted.
     */
    public static boolean updateMsg(BzzIMMessage msg) {
        if (msg != null) {
            // The lookup uses the row id already on msg. A message without a row id is not found,
            // so it is reported as missing and nothing is written.
            BzzIMMessageEntity msgDbEntity = DbRoom.getInstance().imMessageDao().findById(msg.getRoomId());
            if (msgDbEntity == null || msgDbEntity.isDelete()) {
                return false;
            }
            // Writing is skipped for deleted rows, so a soft-deleted message is never restored by
            // an update.
            DbRoom.getInstance().imMessageDao().initRoomId(msg);
            DbRoom.getInstance().imMessageDao().updateOrAdd(Model.modelMsg2Entity(msg));
            return true;
        }
        return false;

    }


    public static void saveMsg(BzzIMMessage msg) {
        if (msg != null) {
            DbRoom.getInstance().imMessageDao().initRoomId(msg);
            DbRoom.getInstance().imMessageDao().updateOrAdd(Model.modelMsg2Entity(msg));
        }
    }


    /**
     * Drops messages already stored (except those that may be updated) and saves the rest.
     */
    public static List<BzzIMMessage> saveMsgListAndDeduplication(List<BzzIMMessage> msgs) {
        // Duplicates are looked up before filtering. Entries that are kept reuse the stored row
        // ids, and new entries get an id from initRoomId before being written.
        List<BzzIMMessageEntity> duplicateMsgList = DbRoom.getInstance().imMessageDao().getDuplicateList(msgs);
        // msgs is filtered in place, so the caller's list and the returned list are the same
        // object.
        List<BzzIMMessage> newList = listARemoveListBWithSomeUpdate(msgs, duplicateMsgList);
        if (newList != null && newList.size() > 0) {
            for (BzzIMMessage msg : newList) {
                DbRoom.getInstance().imMessageDao().initRoomId(msg);
            }
            DbRoom.getInstance().imMessageDao().update(Model.modelMsg2EntityList(newList));
        }
        return newList;
    }



    public static List<BzzIMConversation> findConverstaionList(boolean containHide) {
        List<BzzIMConversationEntity> list = DbRoom.getInstance().imConversationDao().findAll();
        ArrayList<BzzIMConversationEntity> saveList = new ArrayList<>();
        if (list != null) {
            for (BzzIMConversationEntity e : list) {
                if (!containHide && e.isHide()) {
                    continue;
                }
                saveList.add(e);
            }
        }
        return Model.modelEntity2ConversationList(saveList);
    }


    public static List<BzzIMMessage> findToyCtryMsg() {
        // This returns at most 200 rows starting at offset 0, so older toy-control messages are
        // not included.
        List<BzzIMMessageEntity> list = DbRoom.getInstance().imMessageDao().findToyCtrlMsg(200, 0);
        if (list == null || list.size() <= 0) {
            return new ArrayList<>();
        }
        return Model.modelEntity2MsgList(list);
    }

    public static List<BzzIMMessage> findUnsupportMsg() {
        List<BzzIMMessageEntity> list = DbRoom.getInstance().imMessageDao().findUnsupportMsg();
        if (list == null || list.size() <= 0) {
            return new ArrayList<>();
        }
        return Model.modelEntity2MsgList(list);
    }


    public static List<BzzIMMessage> findFileMsg(String path) {
        // This reads from a separate database opened at the given path, not from the current
        // user's database.
        List<BzzIMMessageEntity> list = DbRoom.getNewDbRoom(DbRoom.getDbPath(path)).imMessageDao().findFileMsg();
        if (list == null) {
            list = new ArrayList<>();
        }
        return Model.modelEntity2MsgList(list);
    }

    public static List<BzzIMMessage> findMyAllMsg() {
        String myId = b.b();
        List<BzzIMMessageEntity> list = DbRoom.getInstance().imMessageDao().findMyAllMsg(myId);
        return Model.modelEntity2MsgList(list);
    }

    public static boolean isMsgDelete(BzzIMMessage msg) {
        if (msg != null) {
            String roomId = msg.getRoomId();
            if (!TextUtils.isEmpty(roomId)) {
                BzzIMMessageEntity msgDbEntity = DbRoom.getInstance().imMessageDao().findById(roomId);
                if (msgDbEntity != null) {
                    if (msgDbEntity.isDelete()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Removes from listA every message whose msgId also appears in listB.
     */
    public static List<BzzIMMessage> listARemoveListB(List<BzzIMMessage> listA, List<BzzIMMessage> listB) {
        if (listA != null && listA.size() > 0) {
            if (listB != null && listB.size() > 0) {
                Iterator<BzzIMMessage> listAiterator = listA.iterator();
                while (listAiterator.hasNext()) {
                    BzzIMMessage messageA = listAiterator.next();
                    for (int i = 0; i < listB.size(); i++) {
                        if (TextUtils.equals(messageA.getMsgId(), listB.get(i).getMsgId())) {
                            listAiterator.remove();
                            break;
                        }
                    }
                }
            }

        }
        return listA;
    }


    /**
     * Like listARemoveListB, but keeps duplicates that may update the stored message.
     */
    private static List<BzzIMMessage> listARemoveListBWithSomeUpdate(List<BzzIMMessage> listA, List<BzzIMMessageEntity> listB) {
        if (listA != null && listA.size() > 0) {
            if (listB != null && listB.size() > 0) {
                Iterator<BzzIMMessage> listAiterator = listA.iterator();
                // This removes items from listA itself through the iterator. The caller's list is
                // therefore changed in place, and the same instance is returned.
                while (listAiterator.hasNext()) {
                    BzzIMMessage messageA = listAiterator.next();
                    for (int i = 0; i < listB.size(); i++) {
                        if (TextUtils.equals(messageA.getMsgId(), listB.get(i).getMsgId())) {
                            // A duplicate stays in the list only when maybeUpdateMsg accepts it.
                            // In that case it has already taken the stored row id, creation time
                            // and read flag, so the later update overwrites that row instead of
                            // adding a new one.
                            if (maybeUpdateMsg(messageA, listB.get(i)) == null) {
                                listAiterator.remove();
                            }
                            break;
                        }
                    }
                }
            }
        }
        return listA;
    }

    /**
     * Returns the received message if it may replace the stored one, else null.
     */
    private static BzzIMMessage maybeUpdateMsg(BzzIMMessage messageA, BzzIMMessageEntity messageDbEntity) {
        // Only these four elem types can replace a stored duplicate. Every other type returns
        // null, which means the duplicate is dropped.
        switch (messageA.getElemType()) {
            case 300:
                return maybeUpdateMsgByToyCtrl(messageA, messageDbEntity);
            case 108:
                return maybeUpdateMsgByCallCtrl(messageA, messageDbEntity);
            case 104:
                return maybeUpdateMsgByQuestion(messageA, messageDbEntity);
            case 110: {
                return maybeUpdateMsgByLikes(messageA, messageDbEntity);
            }
            default:
                return null;
        }
    }

    private static BzzIMMessage maybeUpdateMsgByCallCtrl(BzzIMMessage messageA, BzzIMMessageEntity messageDbEntity) {
        BzzIMMessage callCtrlMsgReceive = messageA;
        BzzIMVoiceCallElem callElemReceive = callCtrlMsgReceive.getVoiceCallElem();
        if (callElemReceive != null) {
            // Both the received and the stored call element must have type 0; otherwise the
            // duplicate is dropped.
            if (callElemReceive.getType() != 0) {
                return null;
            }
        } else {
            return null;
        }
        BzzIMMessage callCtrlMsgDb = Model.modelEntity2Msg(messageDbEntity);
        BzzIMVoiceCallElem callElemDb = callCtrlMsgDb.getVoiceCallElem();
        if (callElemDb != null) {
            if (callElemDb.getType() != 0) {
                return null;
            }
        } else {
            return null;
        }
        // the stored call has already ended
        if (callElemDb.getEndType() != 0) {
            return null;
        }
        // nothing changed
        if (callElemDb.getEndType() == callElemReceive.getEndType() &&
                callElemDb.getCallAction() == callElemReceive.getCallAction()) {
            return null;
        }
        // The update must keep the stored row id, creation time and read flag, so the row is
        // replaced in place and does not become unread again.
        callCtrlMsgReceive.setRoomId(callCtrlMsgDb.getRoomId());
        callCtrlMsgReceive.setCreated(callCtrlMsgDb.getCreated());
        callCtrlMsgReceive.setRead(callCtrlMsgDb.isRead());
        return callCtrlMsgReceive;
    }

    private static BzzIMMessage maybeUpdateMsgByToyCtrl(BzzIMMessage messageA, BzzIMMessageEntity messageDbEntity) {
        BzzIMMessage toyCtrlMsgReceive = messageA;
        BzzIMToyCtrlOnlineElem toyCtrlElemReceive = toyCtrlMsgReceive.getToyCtrlElem();
        if (toyCtrlElemReceive != null) {
            // Only types 301 and 302 are updatable. The stored element must also have one of these
            // types, but the two types do not have to match each other.
            if (toyCtrlElemReceive.getType() != 301 &&
                    toyCtrlElemReceive.getType() != 302) {
                return null;
            }
        } else {
            return null;
        }
        BzzIMMessage toyCtrlMsgDb = Model.modelEntity2Msg(messageDbEntity);
        BzzIMToyCtrlOnlineElem callElemDb = toyCtrlMsgDb.getToyCtrlElem();
        if (callElemDb != null) {
            if (callElemDb.getType() != 301 &&
                    callElemDb.getType() != 302) {
                return null;
            }
        } else {
            return null;
        }
        // the stored session has already ended
        if (callElemDb.getEndType() != 0) {
            return null;
        }
        // nothing changed
        if (callElemDb.getEndType() == toyCtrlElemReceive.getEndType() &&
                callElemDb.getCallAction() == toyCtrlElemReceive.getCallAction()) {
            return null;
        }
        toyCtrlMsgReceive.setRoomId(toyCtrlMsgDb.getRoomId());
        toyCtrlMsgReceive.setCreated(toyCtrlMsgDb.getCreated());
        toyCtrlMsgReceive.setRead(toyCtrlMsgDb.isRead());
        return toyCtrlMsgReceive;
    }


    private static BzzIMMessage maybeUpdateMsgByQuestion(BzzIMMessage messageA, BzzIMMessageEntity messageDbEntity) {
        BzzIMMessage messageReceive = messageA;
        // Any question element type other than 0 is dropped. Type 0 always replaces the stored
        // message, even when nothing has changed.
        if (messageReceive.getQuestionElem().getType() != 0) {
            return null;
        }

        messageReceive.setRoomId(messageDbEntity.getRoomId());
        messageReceive.setCreated(messageDbEntity.getCreated());
        messageReceive.setRead(messageDbEntity.isRead());

        return messageReceive;
    }

    private static BzzIMMessage maybeUpdateMsgByLikes(BzzIMMessage messageA, BzzIMMessageEntity messageDbEntity) {
        BzzIMMessage messageReceive = messageA;
        // Only a likes element of type 1 replaces the stored message; other types are dropped.
        if (messageReceive.getInteractiveLikeElem().getType() != 1) {
            return null;
        }
        messageReceive.setRoomId(messageDbEntity.getRoomId());
        messageReceive.setCreated(messageDbEntity.getCreated());
        messageReceive.setRead(messageDbEntity.isRead());

        return messageReceive;
    }

    /**
     * Returns the message to keep, or null if it duplicates a stored or deleted one.
     */
    public static BzzIMMessage msgDeduplication(BzzIMMessage msg) {
        List<BzzIMMessageEntity> list = null;
        if (msg != null) {
            if (!TextUtils.isEmpty(msg.getMsgId())) {
                list = DbRoom.getInstance().imMessageDao().findByKey("msgId", msg.getMsgId());
            } else if (!TextUtils.isEmpty(msg.getRoomId())) {
                list = DbRoom.getInstance().imMessageDao().findByKey("id", msg.getRoomId());
            }
            if (list != null && list.size() > 0) {
                BzzIMMessageEntity entity = list.get(0);
                if (!entity.isDelete()) {
                    // A stored match that is not deleted is kept only when maybeUpdateMsg accepts
                    // it. In that case the returned message already carries the stored row id.
                    BzzIMMessage updateMsg = maybeUpdateMsg(msg, entity);
                    return updateMsg;
                }
                return null;
            } else {
                return msg;
            }
        }
        return msg;
    }


    public static List<BzzIMMessage> findByFromId2ToIdLimit(String fromId, String toId, int startRow, int limit) {
        return Model.modelEntity2MsgList(DbRoom.getInstance().imMessageDao().findByToIdLimit(fromId, toId, startRow, limit));
    }

    public static List<BzzIMMessage> findByFromId2ToIdLimitByElemType(String fromId, String toId, List<Integer> elemType, int startRow, int limit) {
        return Model.modelEntity2MsgList(DbRoom.getInstance().imMessageDao().findByToIdLimitByElemType(fromId, toId, elemType, startRow, limit));
    }

    public static List<BzzIMMessage> findByToIdByMsg(String fromId, String toId, BzzIMMessage msg) {
        return Model.modelEntity2MsgList(DbRoom.getInstance().imMessageDao().findByToIdByMsg(fromId, toId, msg));
    }

    public static List<BzzIMMessage> findByFromId2ToIdLimitByLastMsg(String fromId, String toId, int limit, BzzIMMessage lastAdapterMsg, boolean greaterThanLocalTime) {
        return Model.modelEntity2MsgList(DbRoom.getInstance().imMessageDao().findByToIdLimitByLastMsg(fromId, toId, limit, lastAdapterMsg, greaterThanLocalTime));
    }

    public static List<BzzIMMessage> findSendingMsg() {
        // Status "1" is the stored status value that this method treats as sending.
        List<BzzIMMessageEntity> list = DbRoom.getInstance().imMessageDao().findByKey("status", "1");
        if (list != null && list.size() > 0) {
            return Model.modelEntity2MsgList(list);
        }
        return new ArrayList<>();
    }


    /**
     * This returns null, not an empty list, when either id is empty. deleteConversationMsg relies
     * on that null check.
     */
    public static List<BzzIMMessage> findMsgByToId(String fromId, String toId) {
        if (!TextUtils.isEmpty(fromId) && !TextUtils.isEmpty(toId)) {
            return Model.modelEntity2MsgList(DbRoom.getInstance().imMessageDao().findByToId(fromId, toId));
        } else {
            return null;
        }
    }


    public static boolean deleteRealConversation(String toId, boolean deleteAllMsg) {
        DbRoom.getInstance().imConversationDao().deleteByParams("toId", toId);
        if (deleteAllMsg) {
            // This reads the user id from the connection, so it must already be a
            // ConversationManager or the cast fails.
            String myId = ((ConversationManager) IMManager.getInstance().connection).currentUserId;
            deleteConversationMsg(myId, toId);
        }
        return true;
    }

    // hides the conversation instead of removing it
    public static boolean deleteConversation(BzzIMConversation conversation) {
        // The row is kept but hidden. findConverstaionList(false) and both unread counters then
        // skip it.
        conversation.setHideWithService(true);
        DbMsgManager.saveConversation(conversation);
        return true;
    }


    public static long getUnreadMessageCountByConversationType(int type) {
        List<BzzIMConversationEntity> entityList = DbRoom.getInstance().imConversationDao().findAll();
        long nCount = 0;
        if (entityList != null) {
            for (BzzIMConversationEntity entity : entityList) {
                // Blocked and hidden conversations do not count toward the unread total, even when
                // they have unread messages.
                if (!entity.isBlock() && !entity.isHide() && (entity.getType() == type)) {
                    nCount += entity.getUnreadCount();
                }
            }
        }
        return nCount;
    }




    public static List<BzzIMConversation> getConversationListFindByKey(String key, String value) {
        List<BzzIMConversationEntity> conversationEntityList = DbRoom.getInstance().imConversationDao().findByKey(key, value);
        return Model.modelEntity2ConversationList(conversationEntityList);
    }

    public static List<BzzIMConversation> adjustConversationList() {
        List<BzzIMConversationEntity> conversationEntityList = DbRoom.getInstance().imConversationDao().getAdjustConversationList();
        return Model.modelEntity2ConversationList(conversationEntityList);
    }

    public static List<BzzIMConversation> setConversationAsRead(String conversationId) {
        List<BzzIMConversationEntity> list = DbRoom.getInstance().imConversationDao().findByKey("conversationId", conversationId);
        if (list != null && list.size() > 0) {
            BzzIMConversationEntity entity = null;
            for (int i = 0; i < list.size(); i++) {
                entity = list.get(i);
                entity.setUnreadCount(0);
                // Each matching conversation is zeroed separately, and its messages with that toId
                // are marked as read.
                DbRoom.getInstance().imConversationDao().update(entity);
                String myId = b.b();
                DbRoom.getInstance().imMessageDao().setMsgAsRead(myId, entity.getToId());
            }
            return Model.modelEntity2ConversationList(list);
        }
        // The method returns null when no conversation has this id.
        return null;
    }


    public static void saveConversation(BzzIMConversation c) {
        if (c != null) {
            DbRoom.getInstance().imConversationDao().initRoomId(c);
            DbRoom.getInstance().imConversationDao().update(Model.modelConversation2Entity(c));
        }
    }


    public static void saveConversationList(List<BzzIMConversation> conversations) {
        // A null list throws here; an empty list writes nothing.
        if (conversations.size() > 0) {
            for (BzzIMConversation t : conversations) {
                DbRoom.getInstance().imConversationDao().initRoomId(t);
            }
            DbRoom.getInstance().imConversationDao().update(Model.modelConversation2EntityList(conversations));
        }
    }

    public static List<BzzIMMessage> syncLikeMsgStatus(BzzIMMessage msg) {
        // Every stored like message between the same two users whose like type matches is merged
        // with the received status. This is not limited to the message with the same msgId.
        if (msg.getInteractiveLikeElem() != null) {
            List<BzzIMMessageEntity> msgDbEntityList = DbRoom.getInstance().imMessageDao().findLikeMsg(msg.getFromId(), msg.getToId());

            if (msgDbEntityList != null && msgDbEntityList.size() > 0) {
                List<BzzIMMessageEntity> needUpdate = new ArrayList<>();
                for (BzzIMMessageEntity entity : msgDbEntityList) {
                    if (entity.getInteractiveLikeElem() != null) {
                        if (entity.getInteractiveLikeElem().getType() == msg.getInteractiveLikeElem().getType()) {
                            needUpdate.add(entity);
                        }
                    }
                }
                if (needUpdate.size() > 0) {
                    for (BzzIMMessageEntity entity : needUpdate) {
                        if (entity.getInteractiveLikeElem() != null) {
                            entity.getInteractiveLikeElem().mergeLikeListStatus(msg.getInteractiveLikeElem());
                        }
                    }
                    DbRoom.getInstance().imMessageDao().update(needUpdate);
                    return Model.modelEntity2MsgList(needUpdate);
                }
            }
        }
        // The method returns an empty list, not null, when there is no like element or nothing
        // matched.
        return new ArrayList<>();
    }

    public static void updateMsgNameAndFaceUrl(BzzIMMessage msg) {
        DbRoom.getInstance().imMessageDao().updateNameAndFaceUrl(msg);

    }

    public static void updateMsgNameAndFaceUrl(String userId, String name, String faceUrl) {
        DbRoom.getInstance().imMessageDao().updateNameAndFaceUrl(userId, name, faceUrl);

    }

    public static void updateMsgNameAndFaceUrlList(List<BzzIMMessage> msg) {
        List<BzzIMMessage> dataFromId = getFromIdNoSameList(msg);
        for (BzzIMMessage data : dataFromId) {
            updateMsgNameAndFaceUrl(data);
        }
    }

    /**
     * Deletes all messages of a conversation together with their local media.
     */
    public static void deleteConversationMsg(String myId, String toId) {
        // The messages are read before the rows are deleted, because their media paths would be
        // lost afterwards. The lookup uses the connection's current user id, not myId.
        List<BzzIMMessage> msgList = findMsgByToId(((ConversationManager) IMManager.getInstance().connection).currentUserId, toId);
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        DbRoom.getInstance().imMessageDao().deleteMsg(myId, toId);
        for (BzzIMMessage msg : msgList) {
            // A storage permission request is made for each message, and each deletion runs
            // through its own callback.
            MessageMediaHelper mediaHelper = MessageMediaHelper.InstanceHolder.instance;
            if (msg == null) {
                continue;
            }
            // media removal needs storage access
            PermissionHelper.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                    new MediaDeleteCallback(mediaHelper, msg));
        }
    }


    public static List<BzzIMConversation> blockConversation(String conversationId, boolean isBlock) {
        List<BzzIMConversationEntity> list = DbRoom.getInstance().imConversationDao().findByKey("conversationId", conversationId);
        if (list != null) {
            for (BzzIMConversationEntity entity : list) {
                // Blocking also hides the conversation, and unblocking shows it again. Blocked
                // conversations are left out of the unread totals.
                entity.setHideWithService(isBlock);
                entity.setBlock(isBlock);
                DbRoom.getInstance().imConversationDao().update(entity);
            }
        }
        return Model.modelEntity2ConversationList(list);

    }


    public static List<BzzIMConversation> pinConversation(String conversationId, boolean isTop) {
        List<BzzIMConversationEntity> list = DbRoom.getInstance().imConversationDao().findByKey("conversationId", conversationId);
        if (list != null) {
            for (BzzIMConversationEntity entity : list) {
                entity.setPinned(isTop);
                // Pinning or unpinning always makes a hidden conversation visible again.
                entity.setHideWithService(false);
                DbRoom.getInstance().imConversationDao().update(entity);
            }
            return Model.modelEntity2ConversationList(list);
        }
        // The method returns null only when the lookup itself returned null. An empty result gives
        // an empty list.
        return null;
    }

    // one received message per sender
    private static List<BzzIMMessage> getFromIdNoSameList(List<BzzIMMessage> msg) {
        if (msg != null && msg.size() > 0) {
            List<BzzIMMessage> data = new ArrayList<>();
            for (BzzIMMessage k1 : msg) {
                // Messages sent by the current user are skipped, and only the first message from
                // each sender is kept. This means name and face updates are written once per user.
                if (k1.isSelf()) {
                    continue;
                }
                boolean add = true;
                for (BzzIMMessage k : data) {
                    if (TextUtils.equals(k.getFromId(), k1.getFromId())) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    data.add(k1);
                }
            }
            return data;
        }
        return new ArrayList<>();
    }


    public static List<BzzIMConversation> setConversationDraft(String conversationId, String text) {
        List<BzzIMConversationEntity> list = DbRoom.getInstance().imConversationDao().findByKey("conversationId", conversationId);
        if (list != null && list.size() > 0) {
            for (BzzIMConversationEntity e : list) {
                long lastTimeStamp = 0;
                if (!TextUtils.isEmpty(text)) {
                    lastTimeStamp = System.currentTimeMillis();
                }
                e.setDraftText(text);
                e.setDraftTimestamp(lastTimeStamp);

                long lastMsgTimeStamp = 0;
                if (e.getLastMessage() != null) {
                    lastMsgTimeStamp = e.getLastMessage().getTimestamp();
                }
                // The order key follows whichever is newer, the draft or the last message. For
                // example, a draft at 1700 and a last message at 1500 give an order key of 1700.
                // Clearing the draft sets its timestamp to 0, so the key falls back to the last
                // message time.
                long maxValue = Math.max(e.getDraftTimestamp(), lastMsgTimeStamp);
                // When there is neither a draft nor a last message, the previous order key is kept
                // rather than being reset to 0.
                if (maxValue == 0) {
                    maxValue = Math.max(e.getOrderKey(), maxValue);
                }
                e.setOrderKey(maxValue);
                boolean suffixEmpty = TextUtils.isEmpty(e.getSuffix());
                // Typing a draft brings a hidden conversation back into view, but only when there
                // is no suffix. Clearing the draft never hides it again.
                if (suffixEmpty) {
                    if (!TextUtils.isEmpty(text)) {
                        e.setHideWithService(false);
                    }
                }
                DbRoom.getInstance().imConversationDao().update(e);
                if (suffixEmpty) {
                    return Model.modelEntity2ConversationList(list);
                }
                break;
            }
        }
        return null;

    }


    /**
     * Returns the stored conversations the given messages belong to.
     */
    public static List<BzzIMConversation> getMsgConversationList(List<BzzIMMessage> msgList) {
        List<BzzIMConversationEntity> msgDbConversationList = DbRoom.getInstance().imConversationDao().getMsgConversationList(msgList);
        List<BzzIMConversation> saveList = new ArrayList<>();
        for (BzzIMConversationEntity e : msgDbConversationList) {
            saveList.add(Model.modelEntity2Conversation(e));
        }
        return saveList;
    }


    public static long getTotalUnreadMessageCount() {
        List<BzzIMConversationEntity> entityList = DbRoom.getInstance().imConversationDao().findAll();
        long nCount = 0;
        if (entityList != null) {
            for (BzzIMConversationEntity entity : entityList) {
                if (!entity.isBlock() && !entity.isHide()) {
                    nCount += entity.getUnreadCount();
                }
            }
        }
        return nCount;
    }

    /**
     * All conversions go through BzzMessageHelper's JSON mapping, so fields are matched by their
     * serialized names. A field that exists only on one side is not carried over.
     */
    public static class Model {
        public static BzzIMMessageEntity modelMsg2Entity(BzzIMMessage msg) {
            return BzzMessageHelper.fromJson(msg, BzzIMMessageEntity.class);
        }

        public static List<BzzIMMessageEntity> modelMsg2EntityList(List<BzzIMMessage> msgs) {
            return BzzMessageHelper.fromJsonArray(msgs, BzzIMMessageEntity[].class);
        }

        public static BzzIMMessage modelEntity2Msg(BzzIMMessageEntity msg) {
            return BzzMessageHelper.fromJson(msg, BzzIMMessage.class);
        }

        public static List<BzzIMMessage> modelEntity2MsgList(List<BzzIMMessageEntity> msgs) {
            return BzzMessageHelper.fromJsonArray(msgs, BzzIMMessage[].class);
        }

        public static BzzIMConversation modelEntity2Conversation(BzzIMConversationEntity msg) {
            return BzzMessageHelper.fromJson(msg, BzzIMConversation.class);
        }

        public static BzzIMConversationEntity modelConversation2Entity(BzzIMConversation msg) {
            return BzzMessageHelper.fromJson(msg, BzzIMConversationEntity.class);
        }

        public static List<BzzIMConversation> modelEntity2ConversationList(List<BzzIMConversationEntity> msgs) {
            return BzzMessageHelper.fromJsonArray(msgs, BzzIMConversation[].class);
        }

        public static List<BzzIMConversationEntity> modelConversation2EntityList(List<BzzIMConversation> msgs) {
            return BzzMessageHelper.fromJsonArray(msgs, BzzIMConversationEntity[].class);
        }
    }
}
