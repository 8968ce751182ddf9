/*
 * Adds two hand-built conversation lookups to the Room DAO that extends BaseDao. Each builds SQL
 * against getTableName() and passes it to doFindAll, which the implementation runs before mapping
 * each row to an entity. One lookup filters on fixed values, the other on the peer ids of a batch
 * of messages.
 */
package com.cylalia.buzzee.im.db.dao;

import androidx.room.Dao;
import androidx.sqlite.db.SimpleSQLiteQuery;

import persistence.BaseDao;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.entity.BzzIMConversationEntity;
import chat.BzzMessageHelper;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class BzzIMConversationDao extends BaseDao<BzzIMConversationEntity> {

    /**
     * Returns conversations whose toId is neither of two fixed ids and whose gender column is 0.
     * Rows with a NULL toId are excluded too, because NOT IN against NULL is never true.
     */
    public List<BzzIMConversationEntity> getAdjustConversationList() {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * ");
        sb.append(" FROM ").append(getTableName());
        sb.append(" WHERE toId NOT IN ")
                .append("('")
                .append("000000")
                .append("','")
                .append("000001")
                .append("')");

        sb.append(" AND (gender=0) ");

        return doFindAll(new SimpleSQLiteQuery(sb.toString()));
    }

    /**
     * Returns null, not an empty list, when the message list is null or empty.
     */
    public List<BzzIMConversationEntity> getMsgConversationList(List<BzzIMMessage> list) {
        if (list == null
                || list.size() == 0)
            return null;


        // Peer ids are passed as bound arguments, one placeholder each
        StringBuilder toIds = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (BzzIMMessage msg : list) {
            String id = BzzMessageHelper.getPeerId(msg);
            toIds.append(" ,?");
            // String.valueOf turns a null peer id into the text "null".
            args.add(String.valueOf(id));
        }

        // Strips the leading separator, so three messages give " ,? ,? ,?", which becomes "? ,?
        // ,?": one placeholder per bound argument.
        String toId = toIds.toString().replaceFirst(" ,", "");

        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * ");
        sb.append(" FROM ").append(getTableName());
        sb.append(" WHERE toId IN ").append("(").append(toId).append(") ");

        return doFindAll(new SimpleSQLiteQuery(sb.toString(), args.toArray()));
    }
}
