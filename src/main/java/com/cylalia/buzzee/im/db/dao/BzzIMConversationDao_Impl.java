/*
 * Maps BzzIMConversationEntity objects to and from rows of the BzzIMConversationEntity table
 * through Room's RoomDatabase. The constructor builds three statement adapters that bind entity
 * fields into insert, delete and update SQL, and each write method runs one of them inside its own
 * transaction. Each read method runs a query supplied by the caller and walks the cursor, turning
 * every row into an entity through one shared row converter. Because of that converter, reads
 * tolerate projections that leave out columns.
 */
package com.cylalia.buzzee.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylalia.buzzee.common.db.room.converters.DateConverter;
import com.cylalia.buzzee.im.bean.entity.BzzIMConversationEntity;
import com.cylalia.buzzee.im.db.converters.BzzIMMessageConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BzzIMConversationDao_Impl extends BzzIMConversationDao {
  /**
   * Database that every query and transaction here runs against; the three adapters are built on
   * it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Turns the lastMessage field into a text column value on write and back on read; one instance
   * serves the insert, update and row-converter paths.
   */
  private final BzzIMMessageConverter __bzzIMMessageConverter = new BzzIMMessageConverter();

  /**
   * Insert adapter; its bind positions must match the order of the 20 column names in its SQL.
   */
  private final EntityInsertionAdapter<BzzIMConversationEntity> __insertionAdapterOfBzzIMConversationEntity;

  private final EntityDeletionOrUpdateAdapter<BzzIMConversationEntity> __deletionAdapterOfBzzIMConversationEntity;

  /**
   * Update adapter binds 21 values: the 20 SET columns, then the key for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<BzzIMConversationEntity> __updateAdapterOfBzzIMConversationEntity;

  /**
   * Builds the adapters once, so the SQL strings and bind positions stay fixed for the life of
   * this object.
   */
  public BzzIMConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBzzIMConversationEntity = new EntityInsertionAdapter<BzzIMConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when a new row clashes with an existing key or unique constraint, SQLite
        // deletes the old row and writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `BzzIMConversationEntity` (`conversationId`,`type`,`toId`,`suffix`,`gender`,`showName`,`faceUrl`,`loveLevel`,`unreadCount`,`recvOpt`,`draftText`,`lastMessage`,`draftTimestamp`,`isPinned`,`isBlock`,`isHide`,`accountStatus`,`orderKey`,`id`,`created`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BzzIMConversationEntity value) {
        // Nullable strings bind SQL NULL because bindString does not accept null; primitive int
        // and long fields bind directly.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        stmt.bindLong(2, value.getType());
        if (value.getToId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToId());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSuffix());
        }
        stmt.bindLong(5, value.getGender());
        if (value.getShowName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShowName());
        }
        if (value.getFaceUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFaceUrl());
        }
        stmt.bindLong(8, value.getLoveLevel());
        stmt.bindLong(9, value.getUnreadCount());
        stmt.bindLong(10, value.getRecvOpt());
        if (value.getDraftText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDraftText());
        }
        // lastMessage is stored as the text the converter produces; a null result leaves the
        // column NULL.
        final String _tmp = __bzzIMMessageConverter.objectToString(value.getLastMessage());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        stmt.bindLong(13, value.getDraftTimestamp());
        // Booleans are stored as integers, 1 for true and 0 for false, which matches the != 0 test
        // used when reading them back.
        final int _tmp_1;
        _tmp_1 = value.isPinned() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBlock() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHide() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindLong(17, value.getAccountStatus());
        stmt.bindLong(18, value.getOrderKey());
        // Column `id` is filled from getRoomId, the same value the delete and update statements
        // match on.
        if (value.getRoomId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoomId());
        }
        // created is stored as a long timestamp from DateConverter; a null timestamp writes NULL.
        final Long _tmp_4 = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
      }
    };
    // Delete adapter: binds one key parameter and no other columns.
    this.__deletionAdapterOfBzzIMConversationEntity = new EntityDeletionOrUpdateAdapter<BzzIMConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on the `id` column only, so the other fields of the passed entity play no part.
        return "DELETE FROM `BzzIMConversationEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BzzIMConversationEntity value) {
        // Binds getRoomId, so an entity with a null room id matches no row, because `id` = NULL is
        // never true in SQL.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
      }
    };
    this.__updateAdapterOfBzzIMConversationEntity = new EntityDeletionOrUpdateAdapter<BzzIMConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation aborts this statement and undoes its changes.
        return "UPDATE OR ABORT `BzzIMConversationEntity` SET `conversationId` = ?,`type` = ?,`toId` = ?,`suffix` = ?,`gender` = ?,`showName` = ?,`faceUrl` = ?,`loveLevel` = ?,`unreadCount` = ?,`recvOpt` = ?,`draftText` = ?,`lastMessage` = ?,`draftTimestamp` = ?,`isPinned` = ?,`isBlock` = ?,`isHide` = ?,`accountStatus` = ?,`orderKey` = ?,`id` = ?,`created` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BzzIMConversationEntity value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        stmt.bindLong(2, value.getType());
        if (value.getToId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToId());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSuffix());
        }
        stmt.bindLong(5, value.getGender());
        if (value.getShowName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShowName());
        }
        if (value.getFaceUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFaceUrl());
        }
        stmt.bindLong(8, value.getLoveLevel());
        stmt.bindLong(9, value.getUnreadCount());
        stmt.bindLong(10, value.getRecvOpt());
        if (value.getDraftText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDraftText());
        }
        final String _tmp = __bzzIMMessageConverter.objectToString(value.getLastMessage());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        stmt.bindLong(13, value.getDraftTimestamp());
        final int _tmp_1;
        _tmp_1 = value.isPinned() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBlock() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHide() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindLong(17, value.getAccountStatus());
        stmt.bindLong(18, value.getOrderKey());
        if (value.getRoomId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoomId());
        }
        final Long _tmp_4 = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        // Parameter 21 is the WHERE key. Binding the same getRoomId as position 19 leaves the
        // row's `id` unchanged.
        if (value.getRoomId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRoomId());
        }
      }
    };
  }

  /**
   * Reads the cursor's current row into a new entity. Column indexes are looked up by name on each
   * call, so any projection works. A column missing from the cursor gives index -1, and its field
   * keeps the entity's default. For example, SELECT toId FROM the table yields entities with only
   * toId set.
   */
  private BzzIMConversationEntity __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMConversationEntity(
      Cursor cursor) {
    final int _columnIndexOfConversationId = CursorUtil.getColumnIndex(cursor, "conversationId");
    final int _columnIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _columnIndexOfToId = CursorUtil.getColumnIndex(cursor, "toId");
    final int _columnIndexOfSuffix = CursorUtil.getColumnIndex(cursor, "suffix");
    final int _columnIndexOfGender = CursorUtil.getColumnIndex(cursor, "gender");
    final int _columnIndexOfShowName = CursorUtil.getColumnIndex(cursor, "showName");
    final int _columnIndexOfFaceUrl = CursorUtil.getColumnIndex(cursor, "faceUrl");
    final int _columnIndexOfLoveLevel = CursorUtil.getColumnIndex(cursor, "loveLevel");
    final int _columnIndexOfUnreadCount = CursorUtil.getColumnIndex(cursor, "unreadCount");
    final int _columnIndexOfRecvOpt = CursorUtil.getColumnIndex(cursor, "recvOpt");
    final int _columnIndexOfDraftText = CursorUtil.getColumnIndex(cursor, "draftText");
    final int _columnIndexOfLastMessage = CursorUtil.getColumnIndex(cursor, "lastMessage");
    final int _columnIndexOfDraftTimestamp = CursorUtil.getColumnIndex(cursor, "draftTimestamp");
    final int _columnIndexOfIsPinned = CursorUtil.getColumnIndex(cursor, "isPinned");
    final int _columnIndexOfIsBlock = CursorUtil.getColumnIndex(cursor, "isBlock");
    final int _columnIndexOfIsHide = CursorUtil.getColumnIndex(cursor, "isHide");
    final int _columnIndexOfAccountStatus = CursorUtil.getColumnIndex(cursor, "accountStatus");
    final int _columnIndexOfOrderKey = CursorUtil.getColumnIndex(cursor, "orderKey");
    // Column `id` maps back to the roomId field, mirroring the binding in the write adapters.
    final int _columnIndexOfRoomId = CursorUtil.getColumnIndex(cursor, "id");
    final int _columnIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    BzzIMConversationEntity _item = new BzzIMConversationEntity();
    {
      //to check if column is existing.
      if (_columnIndexOfConversationId != -1) {
        final String _tmpConversationId;
        // String and date columns check isNull first, so a SQL NULL becomes a Java null.
        if (cursor.isNull(_columnIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = cursor.getString(_columnIndexOfConversationId);
        }
        _item.setConversationId(_tmpConversationId);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfType != -1) {
        final int _tmpType;
        // Primitive int and long columns are read with no null check and set directly.
        _tmpType = cursor.getInt(_columnIndexOfType);
        _item.setType(_tmpType);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfToId != -1) {
        final String _tmpToId;
        if (cursor.isNull(_columnIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = cursor.getString(_columnIndexOfToId);
        }
        _item.setToId(_tmpToId);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfSuffix != -1) {
        final String _tmpSuffix;
        if (cursor.isNull(_columnIndexOfSuffix)) {
          _tmpSuffix = null;
        } else {
          _tmpSuffix = cursor.getString(_columnIndexOfSuffix);
        }
        _item.setSuffix(_tmpSuffix);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfGender != -1) {
        final int _tmpGender;
        _tmpGender = cursor.getInt(_columnIndexOfGender);
        _item.setGender(_tmpGender);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfShowName != -1) {
        final String _tmpShowName;
        if (cursor.isNull(_columnIndexOfShowName)) {
          _tmpShowName = null;
        } else {
          _tmpShowName = cursor.getString(_columnIndexOfShowName);
        }
        _item.setShowName(_tmpShowName);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfFaceUrl != -1) {
        final String _tmpFaceUrl;
        if (cursor.isNull(_columnIndexOfFaceUrl)) {
          _tmpFaceUrl = null;
        } else {
          _tmpFaceUrl = cursor.getString(_columnIndexOfFaceUrl);
        }
        _item.setFaceUrl(_tmpFaceUrl);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfLoveLevel != -1) {
        final int _tmpLoveLevel;
        _tmpLoveLevel = cursor.getInt(_columnIndexOfLoveLevel);
        _item.setLoveLevel(_tmpLoveLevel);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfUnreadCount != -1) {
        final int _tmpUnreadCount;
        _tmpUnreadCount = cursor.getInt(_columnIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfRecvOpt != -1) {
        final int _tmpRecvOpt;
        _tmpRecvOpt = cursor.getInt(_columnIndexOfRecvOpt);
        _item.setRecvOpt(_tmpRecvOpt);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfDraftText != -1) {
        final String _tmpDraftText;
        if (cursor.isNull(_columnIndexOfDraftText)) {
          _tmpDraftText = null;
        } else {
          _tmpDraftText = cursor.getString(_columnIndexOfDraftText);
        }
        _item.setDraftText(_tmpDraftText);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfLastMessage != -1) {
        final String _tmpLastMessage;
        if (cursor.isNull(_columnIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = cursor.getString(_columnIndexOfLastMessage);
        }
        // The stored text is passed through the converter even when it is null, so the converter
        // decides what a NULL column becomes.
        _item.setLastMessage(__bzzIMMessageConverter.stringToObject(_tmpLastMessage));
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfDraftTimestamp != -1) {
        final long _tmpDraftTimestamp;
        _tmpDraftTimestamp = cursor.getLong(_columnIndexOfDraftTimestamp);
        _item.setDraftTimestamp(_tmpDraftTimestamp);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfIsPinned != -1) {
        final boolean _tmpIsPinned;
        final int _tmp;
        _tmp = cursor.getInt(_columnIndexOfIsPinned);
        // Any nonzero integer reads as true, so 1 and values such as 2 both give true, and only 0
        // gives false.
        _tmpIsPinned = _tmp != 0;
        _item.setPinned(_tmpIsPinned);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfIsBlock != -1) {
        final boolean _tmpIsBlock;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_columnIndexOfIsBlock);
        _tmpIsBlock = _tmp_1 != 0;
        _item.setBlock(_tmpIsBlock);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfIsHide != -1) {
        final boolean _tmpIsHide;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_columnIndexOfIsHide);
        _tmpIsHide = _tmp_2 != 0;
        _item.setHide(_tmpIsHide);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfAccountStatus != -1) {
        final int _tmpAccountStatus;
        _tmpAccountStatus = cursor.getInt(_columnIndexOfAccountStatus);
        _item.setAccountStatus(_tmpAccountStatus);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfOrderKey != -1) {
        final long _tmpOrderKey;
        _tmpOrderKey = cursor.getLong(_columnIndexOfOrderKey);
        _item.setOrderKey(_tmpOrderKey);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfRoomId != -1) {
        final String _tmpRoomId;
        if (cursor.isNull(_columnIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = cursor.getString(_columnIndexOfRoomId);
        }
        _item.setRoomId(_tmpRoomId);
      }
    }
    {
      //to check if column is existing.
      if (_columnIndexOfCreated != -1) {
        final Long _tmp_3;
        if (cursor.isNull(_columnIndexOfCreated)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getLong(_columnIndexOfCreated);
        }
        final java.util.Date _tmpCreated;
        // DateConverter receives the boxed Long, so a NULL column arrives as null rather than 0.
        _tmpCreated = DateConverter.fromTimestamp(_tmp_3);
        _item.setCreated(_tmpCreated);
      }
    }
    return _item;
  }

  /**
   * Returns an empty list: this DAO declares no required type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the caller's query and returns the first column of the first row as an int, or 0 when no
   * row comes back. The finally block closes the cursor even if reading throws.
   */
  @Override
  public int doDeleteAll(SupportSQLiteQuery query) {
    // Room check that fails when this call is made inside a suspending transaction on this
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same result rule as doDeleteAll: the first column of the first row, or 0 when there are no
   * rows.
   */
  @Override
  public int doDeleteByParams(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Used by both lookups in BzzIMConversationDao. Collects every row in cursor order, and the
   * result is an empty list, never null, when nothing matches.
   */
  @Override
  public List<BzzIMConversationEntity> doFindAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount sets the initial capacity. moveToNext from the starting position visits row 0
      // first.
      final List<BzzIMConversationEntity> _result = new ArrayList<BzzIMConversationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BzzIMConversationEntity _item;
        _item = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMConversationEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same row-to-entity loop as doFindAll; any limit comes only from the query passed in.
   */
  @Override
  public List<BzzIMConversationEntity> doQueryByLimit(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<BzzIMConversationEntity> _result = new ArrayList<BzzIMConversationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BzzIMConversationEntity _item;
        _item = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMConversationEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same body as doQueryByLimit; row order follows the ORDER BY in the caller's query, or SQLite's
   * own order without one.
   */
  @Override
  public List<BzzIMConversationEntity> doQueryByOrder(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<BzzIMConversationEntity> _result = new ArrayList<BzzIMConversationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BzzIMConversationEntity _item;
        _item = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMConversationEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the query through a cursor and maps each returned row to an entity, as doFindAll does,
   * returning whatever rows the query yields.
   */
  @Override
  public List<BzzIMConversationEntity> updateAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<BzzIMConversationEntity> _result = new ArrayList<BzzIMConversationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BzzIMConversationEntity _item;
        _item = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMConversationEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the first row as an entity, or null when there is none. Extra rows are ignored, so a
   * query matching two rows gives only the first in cursor order.
   */
  @Override
  public BzzIMConversationEntity doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final BzzIMConversationEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMConversationEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * All six write methods follow the same steps: begin a transaction, run the adapter, mark
   * success, then end the transaction in finally. An exception skips setTransactionSuccessful, so
   * endTransaction rolls the change back.
   */
  @Override
  public void updateBean(BzzIMConversationEntity bzzIMConversationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this entity's fields and executes the UPDATE once.
      __updateAdapterOfBzzIMConversationEntity.handle(bzzIMConversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBean(BzzIMConversationEntity bzzIMConversationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBzzIMConversationEntity.handle(bzzIMConversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBean(BzzIMConversationEntity bzzIMConversationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the INSERT OR REPLACE statement for a single entity.
      __insertionAdapterOfBzzIMConversationEntity.insert(bzzIMConversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs delete: handleMultiple runs the DELETE once per entity inside this single transaction,
   * so a failure on any entity undoes the deletes already made.
   */
  @Override
  public void deleteBean(BzzIMConversationEntity... bzzIMConversationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBzzIMConversationEntity.handleMultiple(bzzIMConversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity in one transaction, so a failure partway through leaves none of them
   * inserted.
   */
  @Override
  public void insertBean(BzzIMConversationEntity... bzzIMConversationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBzzIMConversationEntity.insert(bzzIMConversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Collection form of the multi-entity delete, with the same all-or-nothing transaction.
   */
  @Override
  public void deleteBean(Collection<BzzIMConversationEntity> bzzIMConversationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBzzIMConversationEntity.handleMultiple(bzzIMConversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Collection form of the multi-entity insert; an empty collection inserts nothing and still
   * commits.
   */
  @Override
  public void insertBean(Collection<BzzIMConversationEntity> bzzIMConversationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBzzIMConversationEntity.insert(bzzIMConversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
