/*
 * Opens a SQLite file through Room's support helpers and serves the five tables ToyCache, LogType,
 * UserRelation, BzzIMMessageEntity and BzzIMConversationEntity. Room asks createOpenHelper for a
 * helper. That helper's RoomOpenHelper delegate creates the tables, drops them on destructive
 * migration, checks each table's layout against an expected column list, and installs the database
 * and invalidation tracker when the file opens. The table names in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables must agree, or validation, change
 * notification or clearing will miss a table. The five DAO accessors each build one DAO on first
 * use and pass this object to it, and clearAllTables empties every table in one transaction before
 * compacting the file.
 */
package com.cylalia.buzzee.common.db.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cylalia.buzzee.common.db.room.dao.LogTypeDao;
import com.cylalia.buzzee.common.db.room.dao.LogTypeDao_Impl;
import com.cylalia.buzzee.common.db.room.dao.ToyDao;
import com.cylalia.buzzee.common.db.room.dao.ToyDao_Impl;
import com.cylalia.buzzee.common.db.room.dao.UserRelationDao;
import com.cylalia.buzzee.common.db.room.dao.UserRelationDao_Impl;
import com.cylalia.buzzee.im.db.dao.BzzIMConversationDao;
import com.cylalia.buzzee.im.db.dao.BzzIMConversationDao_Impl;
import com.cylalia.buzzee.im.db.dao.BzzIMMessageDao;
import com.cylalia.buzzee.im.db.dao.BzzIMMessageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DbRoom_Impl extends DbRoom {
  // Each DAO field starts null and is set once by its accessor while holding the lock on this
  // object; volatile lets the unlocked first read in the accessor see a fully built instance
  // published by another thread.
  private volatile ToyDao _toyDao;

  private volatile UserRelationDao _userRelationDao;

  private volatile LogTypeDao _logTypeDao;

  private volatile BzzIMMessageDao _bzzIMMessageDao;

  private volatile BzzIMConversationDao _bzzIMConversationDao;

  // Returns the helper Room uses to open the file. The first hash string after the delegate is the
  // same one createAllTables writes into room_master_table, so the two must always change
  // together.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 11 given to the delegate is the schema version an opened file is created at or
    // migrated up to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Called on a fresh file; every table here uses a TEXT id as its only primary key and a
      // nullable INTEGER created column.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps a second run from failing on a table already present; each column
        // list must stay in step with the matching block in onValidateSchema, or a freshly created
        // file fails its own check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ToyCache` (`address` TEXT, `name` TEXT, `deviceName` TEXT, `version` INTEGER, `symbol` TEXT, `deviceType` TEXT, `email` TEXT, `uuid` TEXT, `id` TEXT NOT NULL, `created` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogType` (`logNo` TEXT, `content` TEXT, `timestamp` INTEGER NOT NULL, `userId` TEXT, `spid` TEXT, `id` TEXT NOT NULL, `created` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserRelation` (`userId` TEXT, `isMutualLike` INTEGER NOT NULL, `isShowSendSensitiveTips` INTEGER NOT NULL, `isShowReceiveSensitiveTips` INTEGER NOT NULL, `id` TEXT NOT NULL, `created` INTEGER, PRIMARY KEY(`id`))");
        // Every INTEGER column here except created is NOT NULL, and every TEXT column except id
        // allows null; onValidateSchema expects exactly that split.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BzzIMMessageEntity` (`seq` INTEGER NOT NULL, `msgId` TEXT, `timestamp` INTEGER NOT NULL, `fromId` TEXT, `nickname` TEXT, `faceUrl` TEXT, `toId` TEXT, `toNickname` TEXT, `toFaceUrl` TEXT, `suffix` TEXT, `status` INTEGER NOT NULL, `isSelf` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isPeerRead` INTEGER NOT NULL, `isNeedReadReceipt` INTEGER NOT NULL, `chatStatus` INTEGER NOT NULL, `elemType` INTEGER NOT NULL, `backupElemType` INTEGER NOT NULL, `backupMsg` TEXT, `isDelete` INTEGER NOT NULL, `textElem` TEXT, `imageElem` TEXT, `soundElem` TEXT, `videoElem` TEXT, `faceElem` TEXT, `interactiveLikeElem` TEXT, `questionElem` TEXT, `replyElem` TEXT, `offlinePushInfo` TEXT, `sysTipsElem` TEXT, `toyCtrlElem` TEXT, `voiceCallElem` TEXT, `videoCallElem` TEXT, `cardElem` TEXT, `id` TEXT NOT NULL, `created` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BzzIMConversationEntity` (`conversationId` TEXT, `type` INTEGER NOT NULL, `toId` TEXT, `suffix` TEXT, `gender` INTEGER NOT NULL, `showName` TEXT, `faceUrl` TEXT, `loveLevel` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `recvOpt` INTEGER NOT NULL, `draftText` TEXT, `lastMessage` TEXT, `draftTimestamp` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `isBlock` INTEGER NOT NULL, `isHide` INTEGER NOT NULL, `accountStatus` INTEGER NOT NULL, `orderKey` INTEGER NOT NULL, `id` TEXT NOT NULL, `created` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash Room reads on later opens to confirm the file
        // holds this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed primary key 42 overwrites the same row on every run, so
        // the table never holds more than one row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '505f84fddd2af8cc786536e225db1e14')");
      }

      // Drops only the five entity tables and leaves room_master_table; its row is rewritten when
      // the tables are created again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ToyCache`");
        db.execSQL("DROP TABLE IF EXISTS `LogType`");
        db.execSQL("DROP TABLE IF EXISTS `UserRelation`");
        db.execSQL("DROP TABLE IF EXISTS `BzzIMMessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BzzIMConversationEntity`");
        // mCallbacks may be null when no callbacks were registered, hence the check; callbacks are
        // told only after all five drops, so they see the emptied schema, and they run in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables are first created; it does no schema work itself and only forwards
      // the new database to each registered callback.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both
        // already find the open database.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection so writes to the five listed tables
        // can be observed.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Clears FTS content-sync triggers before any migration runs; onPostMigrate is empty, so
      // nothing is restored afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks the tables in the order ToyCache, LogType, UserRelation, messages, conversations
      // and returns at the first mismatch, so one failure reports one table. A false result names
      // the entity class and prints the expected and the found layouts side by side.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 10 equals the column count. The Column arguments are name, type affinity,
        // not-null flag, primary key position (0 meaning not part of the key), default value and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsToyCache = new HashMap<String, TableInfo.Column>(10);
        _columnsToyCache.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToyCache.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToyCache.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToyCache.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToyCache.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToyCache.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToyCache.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToyCache.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the single key column at position 1 and not null. The CREATE text's `id` TEXT NOT
        // NULL with PRIMARY KEY(`id`) maps to true, 1 here, while `version` INTEGER without NOT
        // NULL maps to false, 0.
        _columnsToyCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToyCache.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the file must have none on this table either, or
        // the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysToyCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToyCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToyCache = new TableInfo("ToyCache", _columnsToyCache, _foreignKeysToyCache, _indicesToyCache);
        // TableInfo.read pulls the actual columns, foreign keys and indices of the table from the
        // open database.
        final TableInfo _existingToyCache = TableInfo.read(db, "ToyCache");
        // equals compares the whole layout, so an extra, missing or retyped column, or a change in
        // nullability, fails validation.
        if (!_infoToyCache.equals(_existingToyCache)) {
          // The message embeds the entity class name so the failing table can be traced to its
          // entity.
          return new RoomOpenHelper.ValidationResult(false, "ToyCache(com.cylalia.buzzee.wear_data.toy.bean.ToyCache).\n"
                  + " Expected:\n" + _infoToyCache + "\n"
                  + " Found:\n" + _existingToyCache);
        }
        // LogType expects seven columns; timestamp is its only not-null column besides id,
        // matching its INTEGER NOT NULL declaration.
        final HashMap<String, TableInfo.Column> _columnsLogType = new HashMap<String, TableInfo.Column>(7);
        _columnsLogType.put("logNo", new TableInfo.Column("logNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogType.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogType.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogType.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogType.put("spid", new TableInfo.Column("spid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogType.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogType = new TableInfo("LogType", _columnsLogType, _foreignKeysLogType, _indicesLogType);
        final TableInfo _existingLogType = TableInfo.read(db, "LogType");
        if (!_infoLogType.equals(_existingLogType)) {
          return new RoomOpenHelper.ValidationResult(false, "LogType(com.cylalia.buzzee.common.entity.LogType).\n"
                  + " Expected:\n" + _infoLogType + "\n"
                  + " Found:\n" + _existingLogType);
        }
        // UserRelation expects six columns; the three flag columns are not null, matching their
        // INTEGER NOT NULL declarations, while userId and created allow null.
        final HashMap<String, TableInfo.Column> _columnsUserRelation = new HashMap<String, TableInfo.Column>(6);
        _columnsUserRelation.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRelation.put("isMutualLike", new TableInfo.Column("isMutualLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRelation.put("isShowSendSensitiveTips", new TableInfo.Column("isShowSendSensitiveTips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRelation.put("isShowReceiveSensitiveTips", new TableInfo.Column("isShowReceiveSensitiveTips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRelation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRelation.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRelation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRelation = new TableInfo("UserRelation", _columnsUserRelation, _foreignKeysUserRelation, _indicesUserRelation);
        final TableInfo _existingUserRelation = TableInfo.read(db, "UserRelation");
        if (!_infoUserRelation.equals(_existingUserRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "UserRelation(com.cylalia.buzzee.common.entity.UserRelation).\n"
                  + " Expected:\n" + _infoUserRelation + "\n"
                  + " Found:\n" + _existingUserRelation);
        }
        // The message table expects 36 columns. seq, timestamp, status, every is-prefixed flag,
        // chatStatus, elemType and backupElemType are not null, and all TEXT columns but id allow
        // null.
        final HashMap<String, TableInfo.Column> _columnsBzzIMMessageEntity = new HashMap<String, TableInfo.Column>(36);
        _columnsBzzIMMessageEntity.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("fromId", new TableInfo.Column("fromId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("toNickname", new TableInfo.Column("toNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("toFaceUrl", new TableInfo.Column("toFaceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("suffix", new TableInfo.Column("suffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("isSelf", new TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("isPeerRead", new TableInfo.Column("isPeerRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("isNeedReadReceipt", new TableInfo.Column("isNeedReadReceipt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("chatStatus", new TableInfo.Column("chatStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("elemType", new TableInfo.Column("elemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("backupElemType", new TableInfo.Column("backupElemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("backupMsg", new TableInfo.Column("backupMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("textElem", new TableInfo.Column("textElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("imageElem", new TableInfo.Column("imageElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("soundElem", new TableInfo.Column("soundElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("videoElem", new TableInfo.Column("videoElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("faceElem", new TableInfo.Column("faceElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("interactiveLikeElem", new TableInfo.Column("interactiveLikeElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("questionElem", new TableInfo.Column("questionElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("replyElem", new TableInfo.Column("replyElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("offlinePushInfo", new TableInfo.Column("offlinePushInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("sysTipsElem", new TableInfo.Column("sysTipsElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("toyCtrlElem", new TableInfo.Column("toyCtrlElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("voiceCallElem", new TableInfo.Column("voiceCallElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("videoCallElem", new TableInfo.Column("videoCallElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("cardElem", new TableInfo.Column("cardElem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMMessageEntity.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBzzIMMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBzzIMMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBzzIMMessageEntity = new TableInfo("BzzIMMessageEntity", _columnsBzzIMMessageEntity, _foreignKeysBzzIMMessageEntity, _indicesBzzIMMessageEntity);
        final TableInfo _existingBzzIMMessageEntity = TableInfo.read(db, "BzzIMMessageEntity");
        if (!_infoBzzIMMessageEntity.equals(_existingBzzIMMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BzzIMMessageEntity(com.cylalia.buzzee.im.bean.entity.BzzIMMessageEntity).\n"
                  + " Expected:\n" + _infoBzzIMMessageEntity + "\n"
                  + " Found:\n" + _existingBzzIMMessageEntity);
        }
        // The conversation table expects 20 columns; every INTEGER column except created is not
        // null, and every TEXT column except id allows null.
        final HashMap<String, TableInfo.Column> _columnsBzzIMConversationEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsBzzIMConversationEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("suffix", new TableInfo.Column("suffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("loveLevel", new TableInfo.Column("loveLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("recvOpt", new TableInfo.Column("recvOpt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("draftText", new TableInfo.Column("draftText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("draftTimestamp", new TableInfo.Column("draftTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("isBlock", new TableInfo.Column("isBlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("isHide", new TableInfo.Column("isHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("accountStatus", new TableInfo.Column("accountStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("orderKey", new TableInfo.Column("orderKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBzzIMConversationEntity.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBzzIMConversationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBzzIMConversationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBzzIMConversationEntity = new TableInfo("BzzIMConversationEntity", _columnsBzzIMConversationEntity, _foreignKeysBzzIMConversationEntity, _indicesBzzIMConversationEntity);
        final TableInfo _existingBzzIMConversationEntity = TableInfo.read(db, "BzzIMConversationEntity");
        if (!_infoBzzIMConversationEntity.equals(_existingBzzIMConversationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BzzIMConversationEntity(com.cylalia.buzzee.im.bean.entity.BzzIMConversationEntity).\n"
                  + " Expected:\n" + _infoBzzIMConversationEntity + "\n"
                  + " Found:\n" + _existingBzzIMConversationEntity);
        }
        // Reached only when all five tables matched, so a success carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "505f84fddd2af8cc786536e225db1e14", "6531b3eda8b6f10131733aaf32652fca");
    // Only the file name and the open callback built above are passed on; the callback is what
    // drives creation, migration, validation and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the Room configuration decides which concrete helper is built; the
    // file itself is opened when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records writes per table so observers can be notified; there are no
  // FTS shadow tables or views here, so both maps are empty.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly; a table left out here would change
    // without its observers being notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ToyCache","LogType","UserRelation","BzzIMMessageEntity","BzzIMConversationEntity");
  }

  // Deletes every row but keeps the tables and room_master_table, so the schema and the stored
  // identity hash survive.
  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ToyCache`");
      _db.execSQL("DELETE FROM `LogType`");
      _db.execSQL("DELETE FROM `UserRelation`");
      _db.execSQL("DELETE FROM `BzzIMMessageEntity`");
      _db.execSQL("DELETE FROM `BzzIMConversationEntity`");
      // Without this mark, endTransaction in the finally block rolls all five deletes back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, so the transaction is never left open.
      super.endTransaction();
      // A full WAL checkpoint writes logged changes back into the main file; the returned cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no transaction is still
      // open, for example one a caller began around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check that every needed converter was supplied.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ToyDao.class, ToyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRelationDao.class, UserRelationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogTypeDao.class, LogTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BzzIMMessageDao.class, BzzIMMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BzzIMConversationDao.class, BzzIMConversationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto migration here needs a spec class, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a fixed-size list holding a single auto migration instance; Arrays.asList makes the
  // list unresizable, so callers cannot add to it.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new DbRoom_AutoMigration_6_7_Impl()});
    return _autoMigrations;
  }

  // Double-checked lazy setup: once the field is set, the fast path returns without locking. The
  // second null check under the lock stops two threads that both saw null from building two
  // instances.
  @Override
  public ToyDao toyDao() {
    if (_toyDao != null) {
      return _toyDao;
    } else {
      // All five accessors lock the same monitor, this object, so they contend with each other
      // only while a DAO is first being built.
      synchronized(this) {
        if(_toyDao == null) {
          // The DAO receives this database object, so each DAO works against the same open helper.
          _toyDao = new ToyDao_Impl(this);
        }
        return _toyDao;
      }
    }
  }

  // Same lazy pattern as toyDao, for the UserRelation DAO; at most one instance exists per
  // database object.
  @Override
  public UserRelationDao userRelationDao() {
    if (_userRelationDao != null) {
      return _userRelationDao;
    } else {
      synchronized(this) {
        if(_userRelationDao == null) {
          _userRelationDao = new UserRelationDao_Impl(this);
        }
        return _userRelationDao;
      }
    }
  }

  // Same lazy pattern as toyDao, for the LogType DAO.
  @Override
  public LogTypeDao logTypeDao() {
    if (_logTypeDao != null) {
      return _logTypeDao;
    } else {
      synchronized(this) {
        if(_logTypeDao == null) {
          _logTypeDao = new LogTypeDao_Impl(this);
        }
        return _logTypeDao;
      }
    }
  }

  // Same lazy pattern as toyDao; the accessor is named imMessageDao while its field follows the
  // BzzIMMessageDao type name.
  @Override
  public BzzIMMessageDao imMessageDao() {
    if (_bzzIMMessageDao != null) {
      return _bzzIMMessageDao;
    } else {
      synchronized(this) {
        if(_bzzIMMessageDao == null) {
          _bzzIMMessageDao = new BzzIMMessageDao_Impl(this);
        }
        return _bzzIMMessageDao;
      }
    }
  }

  // Same lazy pattern as toyDao, for the conversation DAO; the last accessor sharing the lock on
  // this object.
  @Override
  public BzzIMConversationDao imConversationDao() {
    if (_bzzIMConversationDao != null) {
      return _bzzIMConversationDao;
    } else {
      synchronized(this) {
        if(_bzzIMConversationDao == null) {
          _bzzIMConversationDao = new BzzIMConversationDao_Impl(this);
        }
        return _bzzIMConversationDao;
      }
    }
  }
}
