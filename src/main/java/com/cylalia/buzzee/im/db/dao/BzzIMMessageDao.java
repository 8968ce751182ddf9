/*
 * Room DAO for stored chat messages that builds raw SQL at runtime against the table named by
 * getTableName and runs it through the base class's doFindAll or updateAll. Most queries select a
 * two-way conversation by matching either fromId/toId order, skip rows whose isDelete flag is set,
 * and sort newest first by seq, breaking ties by timestamp. Deletion only sets a flag, so rows
 * hidden by deleteMsg stay in the table but drop out of the filtered reads. Paging uses either a
 * BzzIMMessage boundary or LIMIT and OFFSET, and guard clauses return null or do nothing on empty
 * input instead of querying.
 */
package com.cylalia.buzzee.im.db.dao;

import android.text.TextUtils;

import androidx.room.Dao;
import androidx.sqlite.db.SimpleSQLiteQuery;

import persistence.BaseDao;

import com.blankj.utilcode.util.ObjectUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.entity.BzzIMMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so Room can generate the concrete subclass; every method shown here is concrete and
 * builds its own SimpleSQLiteQuery.
 */
@Dao
public abstract class BzzIMMessageDao extends BaseDao<BzzIMMessageEntity> {
    /**
     * 删除消息
     */
    public void deleteMsg(String fromUserId, String toUserId) {
        // Both ids are needed to name the conversation; if either is empty, no row is touched.
        if (ObjectUtils.isEmpty(fromUserId)
                || ObjectUtils.isEmpty(toUserId)) {
            return;
        }
        // Covers both directions, so messages A sent to B and B sent to A are all flagged; the
        // rows remain and later reads filter them out with isDelete=0.
        String sql = "UPDATE " + this.getTableName()
                + " SET isDelete=1 WHERE (fromId=? AND toId=?)"
                + " OR (fromId=? AND toId=?)";
        // Arguments bind in from, to, to, from order to fill the two id pairs in the WHERE clause.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{fromUserId, toUserId, toUserId, fromUserId});
        updateAll(query);
    }

    /**
     * 根据与某个人的聊天
     */
    public List<BzzIMMessageEntity> findByToId(String fromUserId, String toUserId) {
        if (ObjectUtils.isEmpty(fromUserId)
                || ObjectUtils.isEmpty(toUserId)) {
            // Callers get null rather than an empty list on bad input and must check for it.
            return null;
        }
        // For users A and B this returns the whole undeleted history between them, newest first,
        // with no page limit.
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE ((fromId=? AND toId=?)"
                + " OR (fromId=? AND toId=?))"
                + " AND (isDelete=0) ORDER BY seq DESC, timestamp DESC";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{fromUserId, toUserId, toUserId, fromUserId});
        return this.doFindAll(query);
    }

    /**
     * 根据与某个人的聊天
     *
     * @param lastMsg 结束消息
     */
    public List<BzzIMMessageEntity> findByToIdByMsg(String fromUserId, String toUserId, BzzIMMessage lastMsg) {
        if (ObjectUtils.isEmpty(fromUserId)
                || ObjectUtils.isEmpty(toUserId)) {
            return null;
        }
        String lastMsgSql = "";
        List<Object> args = new ArrayList<>();
        args.add(fromUserId);
        args.add(toUserId);
        args.add(toUserId);
        args.add(fromUserId);
        // With lastMsg at seq 5 and timestamp 1000, rows with seq 6 or more, or seq 5 with
        // timestamp 1000 or later, are kept, so lastMsg itself and everything newer come back;
        // with null lastMsg the full conversation is returned.
        if (lastMsg != null) {
            lastMsgSql = "AND (seq>? OR (seq=? AND timestamp>=?)) ";
            // The seq is added twice because the fragment has two seq placeholders; these values
            // follow the four id arguments, matching their place in the SQL.
            args.add(String.valueOf(lastMsg.getSeq()));
            args.add(String.valueOf(lastMsg.getSeq()));
            args.add(String.valueOf(lastMsg.getTimestamp()));
        }
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE ((fromId=? AND toId=?)"
                + " OR (fromId=? AND toId=?))"
                + " AND (isDelete=0) " + lastMsgSql + "ORDER BY seq DESC, timestamp DESC";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, args.toArray());
        return this.doFindAll(query);
    }

    /**
     * 根据与某个人的聊天记录分页
     *
     * @param limit  页卡大小
     * @param offset 偏移
     */
    public List<BzzIMMessageEntity> findByToIdLimit(String fromUserId, String toUserId, int limit, int offset) {
        // A page size of zero or less, or a negative offset, yields null before any query runs.
        if (ObjectUtils.isEmpty(fromUserId)
                || ObjectUtils.isEmpty(toUserId)
                || limit <= 0
                || offset < 0) {
            return null;
        }
        // With limit 20 and offset 40 this returns the third page of 20, counted back from the
        // newest message.
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE ((fromId=? AND toId=?)"
                + " OR (fromId=? AND toId=?))"
                + " AND (isDelete=0) ORDER BY seq DESC, timestamp DESC LIMIT '" + limit + "' OFFSET '" + offset + "'";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{fromUserId, toUserId, toUserId, fromUserId});
        return this.doFindAll(query);
    }

    /**
     * 根据与某个人的聊天记录分页
     */
    public List<BzzIMMessageEntity> findByToIdLimitByElemType(String fromUserId, String toUserId, List<Integer> types, int limit, int offset) {
        if (ObjectUtils.isEmpty(fromUserId)
                || ObjectUtils.isEmpty(toUserId)
                || limit <= 0
                || offset < 0
                || types == null
                || types.size() == 0) {
            return null;
        }

        // Each type becomes a quoted literal with a leading separator; types [1, 2] give " ,'1'
        // ,'2'".
        StringBuilder typesStr = new StringBuilder();
        for (int type : types) {
            typesStr.append(" ,'").append(type).append("'");
        }
        // Dropping the first separator turns " ,'1' ,'2'" into "'1' ,'2'" for the IN list; the
        // guard above ensures the list is never empty here.
        String typesStr2 = typesStr.toString().replaceFirst(" ,", "");

        // Only rows whose elemType is in the given set are returned, still limited to this
        // conversation and to undeleted rows.
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE ((fromId=? AND toId=?)"
                + " OR (fromId=? AND toId=?))"
                + " AND (elemType IN(" + typesStr2 + "))"
                + " AND (isDelete=0) ORDER BY seq DESC, timestamp DESC LIMIT '" + limit + "' OFFSET '" + offset + "'";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{fromUserId, toUserId, toUserId, fromUserId});
        return this.doFindAll(query);
    }

    /**
     * 按最后一条消息分页查询
     * @param isFirstPage 是否查询首页，首页会查询已删除消息
     */
    public List<BzzIMMessageEntity> findByToIdLimitByLastMsg(String fromUserId, String toUserId, int limit, BzzIMMessage lastMsg,
                                                             boolean isFirstPage) {
        if (ObjectUtils.isEmpty(fromUserId)
                || ObjectUtils.isEmpty(toUserId)
                || limit <= 0) {
            // No offset is taken; the next page is located by lastMsg instead.
            return null;
        }
        String lastMsgSql = "";
        List<Object> args = new ArrayList<>();
        args.add(fromUserId);
        args.add(toUserId);
        args.add(toUserId);
        args.add(fromUserId);
        if (lastMsg != null) {
            // Strictly older than the boundary: with lastMsg at seq 5 and timestamp 1000, rows
            // with seq below 5, or seq 5 and timestamp below 1000, match, so lastMsg is not
            // repeated on the next page.
            lastMsgSql = "AND (seq<? OR (seq=? AND timestamp<?)) ";
            args.add(String.valueOf(lastMsg.getSeq()));
            args.add(String.valueOf(lastMsg.getSeq()));
            args.add(String.valueOf(lastMsg.getTimestamp()));
        }
        // On the first page the isDelete filter is left out, so flagged rows appear there too;
        // later pages return only undeleted rows.
        String isDeleteSql = isFirstPage ? "" : "AND (isDelete=0) ";

        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE ((fromId=? AND toId=?)"
                + " OR (fromId=? AND toId=?)) "
                + isDeleteSql + lastMsgSql + "ORDER BY seq DESC, timestamp DESC LIMIT '" + limit + "'";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, args.toArray());
        return this.doFindAll(query);
    }

    public List<BzzIMMessageEntity> findFileMsg() {
        // No user filter: this matches types 102, 105 and 106 across every conversation.
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE ((elemType='" + 102 + "')"
                + " OR (elemType='" + 105 + "')"
                + " OR (elemType='" + 106 + "'))"
                + " AND (isDelete=0) ORDER BY seq DESC, timestamp DESC ";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
        return this.doFindAll(query);
    }

    public List<BzzIMMessageEntity> findLikeMsg(String fromUserId, String toUserId) {
        // Unlike the conversation reads above, the ids are not checked before binding; only type
        // 110 rows of this conversation are returned.
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE ((fromId=? AND toId=?)"
                + " OR (fromId=? AND toId=?))"
                + " AND (elemType='" + 110 + "')"
                + " AND (isDelete=0) ORDER BY seq DESC, timestamp DESC";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{fromUserId, toUserId, toUserId, fromUserId});
        return this.doFindAll(query);
    }

    public List<BzzIMMessageEntity> findLocalImageMsgByPath(String localPath) {
        if (TextUtils.isEmpty(localPath)) return null;

        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE (elemType='" + 102 + "')"
                + " AND (isDelete=0) AND (imageElem LIKE ?) ORDER BY seq DESC, timestamp DESC ";
        // The path is wrapped in % so any row of type 102 whose imageElem text contains it
        // matches.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{"%" + localPath + "%"});
        return this.doFindAll(query);
    }

    public List<BzzIMMessageEntity> findLocalSoundMsgPathUrlOrPath(String pathUrl) {
        if (TextUtils.isEmpty(pathUrl)) return null;

        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE (elemType='" + 105 + "')"
                + " AND (isDelete=0) AND (soundElem LIKE ?) ORDER BY seq DESC, timestamp DESC ";
        // Same substring match as above, applied to soundElem on type 105 rows.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{"%" + pathUrl + "%"});
        return this.doFindAll(query);
    }

    public List<BzzIMMessageEntity> findLocalVideoMsgByPath(String localPath) {
        if (TextUtils.isEmpty(localPath)) return null;

        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE (elemType='" + 106 + "')"
                + " AND (isDelete=0) AND (videoElem LIKE ?) ORDER BY seq DESC, timestamp DESC ";
        // Same substring match, applied to videoElem on type 106 rows.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{"%" + localPath + "%"});
        return this.doFindAll(query);
    }

    public List<BzzIMMessageEntity> findMyAllMsg(String fromUserId) {
        if (ObjectUtils.isEmpty(fromUserId)) {
            return null;
        }
        // Matches every undeleted row the user sent or received, across all conversation partners.
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE ((fromId=?) OR (toId=?))"
                + " AND (isDelete=0) ORDER BY seq DESC, timestamp DESC";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{fromUserId, fromUserId});
        return this.doFindAll(query);
    }

    public List<BzzIMMessageEntity> findToyCtrlMsg(int limit, int offset) {
        if (limit <= 0 || offset < 0) {
            return null;
        }
        // Offset paging over type 300 rows from all conversations, newest first.
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE (elemType='" + 300 + "')"
                + " AND (isDelete=0) ORDER BY seq DESC, timestamp DESC LIMIT '" + limit + "' OFFSET '" + offset + "'";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
        return this.doFindAll(query);
    }

    public List<BzzIMMessageEntity> findUnsupportMsg() {
        // Returns all undeleted type 107 rows regardless of conversation.
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE (elemType='" + 107 + "')"
                + " AND (isDelete=0) ORDER BY seq DESC, timestamp DESC";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
        return this.doFindAll(query);
    }

    /**
     * 取重复消息
     */
    public List<BzzIMMessageEntity> getDuplicateList(List<BzzIMMessage> msgList) {
        if (msgList == null
                || msgList.size() == 0) {
            return null;
        }

        // Builds one placeholder per message and a matching argument array, so three messages give
        // "? ,? ,?" bound to their msgIds in list order.
        StringBuilder msgIdsList = new StringBuilder();
        Object[] msgIds = new Object[msgList.size()];
        int i = 0;
        for (BzzIMMessage msg : msgList) {
            msgIdsList.append(" ,?");
            msgIds[i++] = msg.getMsgId();
        }
        String msgIdsList2 = msgIdsList.toString().replaceFirst(" ,", "");

        // No isDelete filter here, so stored rows with a matching msgId are returned even if
        // flagged as deleted.
        String sql = "SELECT *  FROM " + this.getTableName()
                + " WHERE msgId IN (" + msgIdsList2 + ")"
                + " ORDER BY seq DESC, timestamp DESC";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, msgIds);
        return this.doFindAll(query);
    }

    /**
     * 设置指定好友消息全部阅读
     */
    public void setMsgAsRead(String userId, String friendId) {
        if (TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(friendId)) {
            return;
        }
        // Both directions are marked read, including messages the user sent to the friend.
        String sql = "UPDATE " + this.getTableName()
                + " SET isRead=1 "
                + "WHERE (fromId=? AND toId=?)"
                + " OR (fromId=? and toId=?) ";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{userId, friendId, friendId, userId});
        updateAll(query);
    }

    public void updateNameAndFaceUrl(BzzIMMessage msg) {
        // Messages sent by the current user are skipped, as are messages lacking any of the sender
        // id, nickname or face URL.
        if (msg == null
                || msg.isSelf()
                || TextUtils.isEmpty(msg.getFromId())
                || TextUtils.isEmpty(msg.getNickname())
                || TextUtils.isEmpty(msg.getFaceUrl())) {
            return;
        }

        String fromUserId = msg.getFromId();
        String nickname = msg.getNickname();
        String faceUrl = msg.getFaceUrl();

        // Every stored message from this sender gets the newest nickname and face URL; the !=
        // conditions limit the write to rows where at least one of them differs.
        String sql = "UPDATE " + this.getTableName()
                + " SET nickname=?, faceUrl=?"
                + " WHERE (fromId=?) AND (nickname!=? OR faceUrl!=?)";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{nickname, faceUrl, fromUserId, nickname, faceUrl});
        updateAll(query);
    }

    /**
     * Same update from raw values; there is no isSelf check, so the caller decides which sender to
     * refresh.
     */
    public void updateNameAndFaceUrl(String fromUserId, String nickname, String faceUrl) {
        if (TextUtils.isEmpty(fromUserId)
                || TextUtils.isEmpty(nickname)
                || TextUtils.isEmpty(faceUrl)) {
            return;
        }
        String sql = "UPDATE " + this.getTableName()
                + " SET nickname=?, faceUrl=?"
                + " WHERE (fromId=?) AND (nickname!=? OR faceUrl!=?)";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{nickname, faceUrl, fromUserId, nickname, faceUrl});
        updateAll(query);
    }
}
