/*
 * Abstract base for Room entities that holds a non-null string primary key in the column id and a
 * creation time. The creation time is stamped lazily with the current time, either on first read
 * or when the key is first assigned.
 */
package com.cylalia.base.room.base;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseEntity implements Serializable {

    private Date created;

    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    private String roomId;

    /**
     * Stamps the current time on the first read, so this never returns null. Later reads keep that
     * stamp unless setCreated replaces it.
     */
    public Date getCreated() {
        if (created == null) {
            setCreated(new Date());
        }
        return created;
    }

    public String getRealId() {
        return roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * Assigning a key also stamps created if it is unset, so the entity is timestamped when it is
     * given an id.
     */
    public void setRoomId(String id) {
        roomId = id;
        if (created == null) {
            setCreated(new Date());
        }
    }
}
