/*
 * Declares the Room database at schema version 11, covering the toy, log, relation and IM message
 * and conversation entities, and hands out cached instances of it. Two static slots keep one
 * database for a shared common path and one for a per-user path. Each getter rebuilds its slot
 * through DbMigration.getBuild when the requested path differs from the path stored on the cached
 * instance, and getNewDbRoom builds an instance that is not cached.
 */
package com.cylalia.buzzee.common.db.room;

import android.text.TextUtils;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.cylalia.buzzee.common.db.room.converters.DateConverter;
import com.cylalia.buzzee.common.db.room.dao.LogTypeDao;
import com.cylalia.buzzee.common.db.room.dao.ToyDao;
import com.cylalia.buzzee.common.db.room.dao.UserRelationDao;
import com.cylalia.buzzee.common.entity.LogType;
import com.cylalia.buzzee.common.entity.UserRelation;
import com.cylalia.buzzee.im.bean.entity.BzzIMConversationEntity;
import com.cylalia.buzzee.im.bean.entity.BzzIMMessageEntity;
import com.cylalia.buzzee.im.db.dao.BzzIMConversationDao;
import com.cylalia.buzzee.im.db.dao.BzzIMMessageDao;
import com.cylalia.buzzee.wear_data.toy.bean.ToyCache;

import app.chat3.StorageHelper;

@Database(
        entities = {ToyCache.class, LogType.class,
                UserRelation.class,
                BzzIMMessageEntity.class, BzzIMConversationEntity.class,
        },
        version = 11, exportSchema = true,
        autoMigrations = {
                @AutoMigration(from = 6, to = 7, spec = DbAutoMigration.AutoMigrationSpec_7_8.class),
        }
)
@TypeConverters({DateConverter.class})
public abstract class DbRoom extends RoomDatabase {

    public abstract ToyDao toyDao();

    public abstract LogTypeDao logTypeDao();

    public abstract UserRelationDao userRelationDao();

    public abstract BzzIMMessageDao imMessageDao();

    public abstract BzzIMConversationDao imConversationDao();

    // These are volatile so that the unlocked first check in the getters sees a fully published
    // reference.
    private static volatile DbRoom mCommonDb;
    private static volatile DbRoom mDb;
    public static final String DB_DEFAULT = "buzzee.db";
    // This is the path the instance was built for. It is set right after building and compared
    // with the requested path to decide whether to rebuild.
    private String dbPath;

    private static String getCommonDbPath() {
        return StorageHelper.getFilesDirPath("common", false, "") +
                "db/" + DB_DEFAULT;
    }

    public static DbRoom getCommonInstance() {
        return getCommonInstance(getCommonDbPath());
    }

    public static String getDbPath() {
        // Same layout as getDbPath(String), with a null user id.
        return StorageHelper.getFilesDirPath(null, true, null) +
                "db/" + DbRoom.DB_DEFAULT;
    }

    public static DbRoom getInstance() {
        return getInstance(getDbPath());
    }

    private static DbRoom getCommonInstance(String dbPath) {
        // Double-checked locking: the check is repeated inside the lock so that two threads asking
        // for the same new path build only one instance. Example: with path A cached, a request
        // for B rebuilds the slot, and a later request for A rebuilds it again.
        if (mCommonDb == null || !TextUtils.equals(mCommonDb.dbPath, dbPath)) {
            synchronized (DbRoom.class) {
                if (mCommonDb == null || !TextUtils.equals(mCommonDb.dbPath, dbPath)) {
                    mCommonDb = DbMigration.getBuild(dbPath);
                    mCommonDb.dbPath = dbPath;
                }
            }
        }
        return mCommonDb;
    }

    public static DbRoom getInstance(String dbPath) {
        if (mDb == null || !TextUtils.equals(mDb.dbPath, dbPath)) {
            synchronized (DbRoom.class) {
                if (mDb == null || !TextUtils.equals(mDb.dbPath, dbPath)) {
                    mDb = DbMigration.getBuild(dbPath);
                    mDb.dbPath = dbPath;
                }
            }
        }
        return mDb;
    }

    public static String getDbPath(String userId) {
        return StorageHelper.getFilesDirPath(null, true, userId) +
                "db/" + DbRoom.DB_DEFAULT;
    }

    public static DbRoom getNewDbRoom(String name) {
        // Returns null for a null or empty name instead of falling back to DB_DEFAULT as getBuild
        // would; the result is not stored in either cache slot.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return DbMigration.getBuild(name);
    }
}
