/*
 * Runs LogTypeDao's reads and writes against the LogType table of a Room database. Three statement
 * adapters built in the constructor bind a LogType's seven fields to SQL parameters for
 * insert-or-replace, delete by id and update by id. Each write method wraps one adapter call in
 * its own transaction. Read methods run a caller-built SupportSQLiteQuery, then turn each cursor
 * row into a LogType through the private cursor converter, which fills only the columns the query
 * returned. The created date goes through DateConverter as epoch milliseconds in both directions.
 */
package com.cylalia.buzzee.common.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylalia.buzzee.common.db.room.converters.DateConverter;
import com.cylalia.buzzee.common.entity.LogType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LogTypeDao_Impl extends LogTypeDao {
  private final RoomDatabase __db;

  /**
   * Writes a whole row; with INSERT OR REPLACE, a row that clashes on a unique or primary key is
   * replaced instead of raising an error.
   */
  private final EntityInsertionAdapter<LogType> __insertionAdapterOfLogType;

  /**
   * Deletes the row whose id column equals the entity's getRoomId().
   */
  private final EntityDeletionOrUpdateAdapter<LogType> __deletionAdapterOfLogType;

  /**
   * Rewrites every column of the row matched by getRoomId(); UPDATE OR ABORT stops the statement
   * on a constraint clash.
   */
  private final EntityDeletionOrUpdateAdapter<LogType> __updateAdapterOfLogType;

  public LogTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogType = new EntityInsertionAdapter<LogType>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes bind indexes 1 to 7 below; the id column is filled from
        // getRoomId().
        return "INSERT OR REPLACE INTO `LogType` (`logNo`,`content`,`timestamp`,`userId`,`spid`,`id`,`created`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogType value) {
        // A missing string is bound as NULL, since bindString does not accept null.
        if (value.getLogNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLogNo());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        // timestamp is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(3, value.getTimestamp());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getSpid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpid());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoomId());
        }
        // created is stored as epoch milliseconds, and a null Date becomes a NULL column; e.g. new
        // Date(1500) binds 1500.
        final Long _tmp = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfLogType = new EntityDeletionOrUpdateAdapter<LogType>(__db) {
      @Override
      public String createQuery() {
        // With NULL bound, id = NULL is never true in SQL, so an entity with no room id deletes
        // nothing.
        return "DELETE FROM `LogType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogType value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
      }
    };
    this.__updateAdapterOfLogType = new EntityDeletionOrUpdateAdapter<LogType>(__db) {
      @Override
      public String createQuery() {
        // Seven SET parameters come before the WHERE id, so bind index 8 carries the same
        // getRoomId() as index 6.
        return "UPDATE OR ABORT `LogType` SET `logNo` = ?,`content` = ?,`timestamp` = ?,`userId` = ?,`spid` = ?,`id` = ?,`created` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogType value) {
        if (value.getLogNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLogNo());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getTimestamp());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getSpid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpid());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoomId());
        }
        final Long _tmp = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // Index 8 selects the row to update by its id; with a null room id no row matches and
        // nothing changes.
        if (value.getRoomId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoomId());
        }
      }
    };
  }

  /**
   * Maps the cursor's current row to a new LogType by column name, not position, so any column
   * order works. getColumnIndex gives -1 for a column the query did not select, and that field is
   * left as new LogType() set it; e.g. SELECT logNo, id fills only logNo and roomId.
   */
  private LogType __entityCursorConverter_comWearBuzzeeCommonEntityLogType(Cursor cursor) {
    final int _cursorIndexOfLogNo = CursorUtil.getColumnIndex(cursor, "logNo");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfSpid = CursorUtil.getColumnIndex(cursor, "spid");
    // The id column feeds the roomId property, matching the bind of getRoomId() on writes.
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final LogType _result = new LogType();
    if (_cursorIndexOfLogNo != -1) {
      final String _tmpLogNo;
      if (cursor.isNull(_cursorIndexOfLogNo)) {
        _tmpLogNo = null;
      } else {
        _tmpLogNo = cursor.getString(_cursorIndexOfLogNo);
      }
      _result.setLogNo(_tmpLogNo);
    }
    if (_cursorIndexOfContent != -1) {
      final String _tmpContent;
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
      _result.setContent(_tmpContent);
    }
    if (_cursorIndexOfTimestamp != -1) {
      final long _tmpTimestamp;
      // Read without an isNull check because the target is a primitive long.
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
      _result.setTimestamp(_tmpTimestamp);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
      _result.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfSpid != -1) {
      final String _tmpSpid;
      if (cursor.isNull(_cursorIndexOfSpid)) {
        _tmpSpid = null;
      } else {
        _tmpSpid = cursor.getString(_cursorIndexOfSpid);
      }
      _result.setSpid(_tmpSpid);
    }
    if (_cursorIndexOfRoomId != -1) {
      final String _tmpRoomId;
      if (cursor.isNull(_cursorIndexOfRoomId)) {
        _tmpRoomId = null;
      } else {
        _tmpRoomId = cursor.getString(_cursorIndexOfRoomId);
      }
      _result.setRoomId(_tmpRoomId);
    }
    if (_cursorIndexOfCreated != -1) {
      final Long _tmp;
      // NULL stays null through DateConverter, so created becomes null rather than the epoch.
      if (cursor.isNull(_cursorIndexOfCreated)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfCreated);
      }
      final java.util.Date _tmpCreated = DateConverter.fromTimestamp(_tmp);
      _result.setCreated(_tmpCreated);
    }
    return _result;
  }

  /**
   * No converter has to be supplied to the database, because DateConverter is only called through
   * its static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public int doDeleteAll(SupportSQLiteQuery sql) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // With false and null, the cursor is not copied into memory and the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int doDeleteByParams(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<LogType> doFindAll(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<LogType> _result = new ArrayList<LogType>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once.
      while(_cursor.moveToNext()) {
        final LogType _item = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<LogType> doQueryByLimit(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<LogType> _result = new ArrayList<LogType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogType _item = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<LogType> doQueryByOrder(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<LogType> _result = new ArrayList<LogType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogType _item = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<LogType> updateAll(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<LogType> _result = new ArrayList<LogType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogType _item = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LogType doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final LogType _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void updateBean(LogType t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLogType.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBean(LogType t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogType.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBean(LogType t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogType.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBean(LogType... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogType.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBean(LogType... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogType.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBean(Collection<LogType> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogType.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBean(Collection<LogType> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogType.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
