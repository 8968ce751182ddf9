/*
 * Reads and writes per-user relation flags (mutual like, and the send and receive sensitive-word
 * tips) in UserRelation rows, reached through the DbRoom singleton's userRelationDao. Every method
 * first rejects a null or empty userId, then looks rows up with findByKey on the userId column.
 * Each getter re-checks the userId of every returned row and returns the flag of the first match,
 * or false when nothing matches. Each setter changes the flag on every returned row and writes it
 * back, or adds a new row when none is returned. A shared instance is available through
 * getInstance.
 */
package com.cylalia.buzzee.common.db.room.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.db.room.DbRoom;
import com.cylalia.buzzee.common.entity.UserRelation;

import java.util.List;

public class DbMineManager {
    /**
     * Column name passed to findByKey; it is the same as the userId column in the DAO's SQL.
     */
    private final static String USER_RELATION_KEY = "userId";

    /**
     * 获取用户互相喜欢的信息
     *
     * @param userId 用户id
     * @return 是否互相喜欢
     */
    public boolean getUserRelationMutualLike(String userId) {
        // A null or empty id skips the lookup, and the method returns false.
        if (!TextUtils.isEmpty(userId)) {
            List<UserRelation> userRelations = DbRoom.getInstance().userRelationDao().findByKey(USER_RELATION_KEY, userId);
            if (userRelations != null && userRelations.size() > 0) {
                for (UserRelation userRelation : userRelations) {
                    // A row counts only if its stored userId equals the argument, and the first
                    // such row decides the result.
                    if (TextUtils.equals(userRelation.getUserId(), userId)) {
                        return userRelation.isMutualLike();
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取当前用户发消息时是否显示敏感词弹框
     *
     * @param userId 用户id
     * @return 是否显示
     */
    public boolean getUserRelationShowSendSensitiveTips(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            List<UserRelation> userRelations = DbRoom.getInstance().userRelationDao().findByKey(USER_RELATION_KEY, userId);
            if (userRelations != null && userRelations.size() > 0) {
                for (UserRelation userRelation : userRelations) {
                    // Logs the requested id and the stored id for each row examined, before
                    // comparing them.
                    LogUtils.i("当前用户的userId是什么============：", userId, "本地缓存的userId是什么============：", userRelation.getUserId());
                    if (TextUtils.equals(userRelation.getUserId(), userId)) {
                        return userRelation.isShowSendSensitiveTips();
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取当前用户接受消息时是否显示敏感词弹框
     *
     * @param userId 用户id
     * @return 是否显示
     */
    public boolean getUserRelationShowReceiveSensitiveTips(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            List<UserRelation> userRelations = DbRoom.getInstance().userRelationDao().findByKey(USER_RELATION_KEY, userId);
            if (userRelations != null && userRelations.size() > 0) {
                for (UserRelation userRelation : userRelations) {
                    if (TextUtils.equals(userRelation.getUserId(), userId)) {
                        return userRelation.isShowReceiveSensitiveTips();
                    }
                }
            }
        }
        return false;
    }

    /**
     * volatile makes a fully built instance visible to other threads under the double-checked
     * locking below.
     */
    private static volatile DbMineManager instance;
    public DbMineManager(){}
    public static DbMineManager getInstance() {
        // Checked once without the lock and again inside it, so two threads racing here create
        // only one instance.
        if (instance == null) {
            synchronized (DbMineManager.class) {
                if (instance == null) {
                    instance = new DbMineManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置用户互相喜欢的信息
     *
     * @param userId       用户id
     * @param isMutualLike 是否互相喜欢
     */
    public void setUserRelationMutualLike(String userId, boolean isMutualLike) {
        if (!TextUtils.isEmpty(userId)) {
            List<UserRelation> userRelations = DbRoom.getInstance().userRelationDao().findByKey(USER_RELATION_KEY, userId);
            if (userRelations != null && userRelations.size() > 0) {
                // Unlike the getter, rows are not re-checked against userId: every row that
                // findByKey returns gets the flag and is written back through update.
                for (UserRelation userRelation : userRelations) {
                    userRelation.setMutualLike(isMutualLike);
                    DbRoom.getInstance().userRelationDao().update(userRelation);
                }
            } else {
                // No row was returned, so a new UserRelation for this userId is added with only
                // this flag set; its other fields keep their constructor values.
                UserRelation UserRelationBean = new UserRelation(userId);
                UserRelationBean.setMutualLike(isMutualLike);
                DbRoom.getInstance().userRelationDao().add(UserRelationBean);
            }
        }
    }

    /**
     * 设置当前用户发消息时是否显示敏感词弹框
     *
     * @param userId             用户id
     * @param isShowSendTips     是否显示
     */
    public void setUserRelationShowSendSensitiveTips(String userId, boolean isShowSendTips) {
        if (!TextUtils.isEmpty(userId)) {
            List<UserRelation> userRelations = DbRoom.getInstance().userRelationDao().findByKey(USER_RELATION_KEY, userId);
            if (userRelations != null && userRelations.size() > 0) {
                // Every returned row is updated, with no check of its userId.
                for (UserRelation userRelation : userRelations) {
                    userRelation.setShowSendSensitiveTips(isShowSendTips);
                    DbRoom.getInstance().userRelationDao().update(userRelation);
                }
            } else {
                // This branch adds a freshly made object, so a row then exists for this userId
                // holding this flag.
                UserRelation UserRelationBean = new UserRelation(userId);
                UserRelationBean.setShowSendSensitiveTips(isShowSendTips);
                DbRoom.getInstance().userRelationDao().add(UserRelationBean);
            }
        }
    }

    /**
     * 设置当前用户接受消息时是否显示敏感词弹框
     *
     * @param userId               用户id
     * @param isShowReceiveTips    是否显示
     */
    public void setUserRelationShowReceiveSensitiveTips(String userId, boolean isShowReceiveTips) {
        if (!TextUtils.isEmpty(userId)) {
            List<UserRelation> userRelations = DbRoom.getInstance().userRelationDao().findByKey(USER_RELATION_KEY, userId);
            if (userRelations != null && userRelations.size() > 0) {
                // As in the other setters, every returned row is updated, with no check of its
                // userId.
                for (UserRelation userRelation : userRelations) {
                    userRelation.setShowReceiveSensitiveTips(isShowReceiveTips);
                    DbRoom.getInstance().userRelationDao().update(userRelation);
                }
            } else {
                // Like the send-tips setter, this branch adds a new row.
                UserRelation UserRelationBean = new UserRelation(userId);
                UserRelationBean.setShowReceiveSensitiveTips(isShowReceiveTips);
                DbRoom.getInstance().userRelationDao().add(UserRelationBean);
            }
        }
    }

    /**
     * 获取用户相关信息，有多条时返回最后一条
     *
     * @param userId 用户id
     * @return 用户信息
     */
    public UserRelation getUserRelation(String userId) {
        // Stays null when the id is empty or when no row is returned.
        UserRelation UserRelationBean=null;
        if (!TextUtils.isEmpty(userId)) {
            List<UserRelation> userRelations = DbRoom.getInstance().userRelationDao().findByKey(USER_RELATION_KEY, userId);
            if (userRelations != null && userRelations.size() > 0) {
                // Each pass overwrites the result, so the last returned row wins; rows are not
                // re-checked against userId.
                for (UserRelation userRelation : userRelations) {
                    UserRelationBean=userRelation;
                }
            }
        }
        return UserRelationBean;
    }
}
