/*
 * Room DAO for UserRelation; every operation it has comes from BaseDao.
 */
package com.cylalia.buzzee.common.db.room.dao;

import androidx.room.Dao;

import persistence.BaseDao;

import com.cylalia.buzzee.common.entity.UserRelation;

@Dao
public abstract class UserRelationDao extends BaseDao<UserRelation> {
}
