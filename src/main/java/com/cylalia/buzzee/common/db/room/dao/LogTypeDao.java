/*
 * Room DAO for LogType entities; it declares nothing beyond what BaseDao gives.
 */
package com.cylalia.buzzee.common.db.room.dao;

import androidx.room.Dao;

import persistence.BaseDao;

import com.cylalia.buzzee.common.entity.LogType;

@Dao
public abstract class LogTypeDao extends BaseDao<LogType> {
}
