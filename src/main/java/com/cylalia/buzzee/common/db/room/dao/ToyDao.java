/*
 * Room DAO for cached toys, adding two lookups on the address column through BaseDao's findByKey.
 */
package com.cylalia.buzzee.common.db.room.dao;

import androidx.room.Dao;

import persistence.BaseDao;

import com.cylalia.buzzee.wear_data.toy.bean.ToyCache;

import java.util.List;

@Dao
public abstract class ToyDao extends BaseDao<ToyCache> {
    /**
     * Returns the first match, or null when findByKey gives null or an empty list.
     */
    public ToyCache findToyByAddress(String address) {
        List<ToyCache> list = findByKey("address", address);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * True when at least one row has this address.
     */
    public boolean isExistToyType(String address) {
        List<ToyCache> list = findByKey("address", address);
        if (list != null && !list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

}
