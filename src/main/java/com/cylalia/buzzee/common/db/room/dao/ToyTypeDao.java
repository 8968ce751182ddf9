/*
 * Looks up ToyType rows by address through BaseDao.findByKey. A null or empty address counts as no
 * match and runs no query.
 */
package com.cylalia.buzzee.common.db.room.dao;

import android.text.TextUtils;

import androidx.room.Dao;

import persistence.BaseDao;

import com.cylalia.buzzee.wear_data.toy.bean.ToyType;

import java.util.List;

@Dao
public abstract class ToyTypeDao extends BaseDao<ToyType> {

    /**
     * Returns the first row matching the address, or null when none match.
     */
    public ToyType findFirst(String address) {
        if (TextUtils.isEmpty(address)) return null;
        List<ToyType> list = findByKey("address", address);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public boolean isExistToyType(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        return findFirst(address) != null;
    }
}
