/*
 * Implements UserRelationDao on a Room database. Writes go through three prepared-statement
 * adapters built in the constructor. Reads run a caller-supplied SupportSQLiteQuery and turn each
 * cursor row into a UserRelation through one shared converter. The database handle and the
 * adapters are set once and shared by every method. Each write method opens its own transaction,
 * marks it successful only after the adapter call returns, and ends it in a finally block. Each
 * read method first runs Room's suspending-transaction check and closes its cursor in a finally
 * block. The created date passes through DateConverter as a nullable long.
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
import com.cylalia.buzzee.common.entity.UserRelation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class UserRelationDao_Impl extends UserRelationDao {
  /**
   * Database that every query, adapter and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with INSERT OR REPLACE, so a row that collides with an existing key is overwritten
   * instead of failing the insert.
   */
  private final EntityInsertionAdapter<UserRelation> __insertionAdapterOfUserRelation;

  /**
   * Deletes by matching the id column against the entity's getRoomId value.
   */
  private final EntityDeletionOrUpdateAdapter<UserRelation> __deletionAdapterOfUserRelation;

  /**
   * Rewrites every column of the row whose id equals the entity's getRoomId value.
   */
  private final EntityDeletionOrUpdateAdapter<UserRelation> __updateAdapterOfUserRelation;

  /**
   * Builds the three adapters once; each adapter's SQL and its bind method must agree on column
   * order, because placeholders are filled by position.
   */
  public UserRelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRelation = new EntityInsertionAdapter<UserRelation>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 map to userId, the three flags, id and created, and bind below fills
        // them in that same order.
        return "INSERT OR REPLACE INTO `UserRelation` (`userId`,`isMutualLike`,`isShowSendSensitiveTips`,`isShowReceiveSensitiveTips`,`id`,`created`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRelation value) {
        // A null userId is stored as SQL NULL instead of passing null to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, which matches the nonzero
        // test used when reading rows back.
        _tmp = value.isMutualLike() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShowSendSensitiveTips() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShowReceiveSensitiveTips() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        if (value.getRoomId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoomId());
        }
        // The created date is stored as the Long that DateConverter returns, and a null result is
        // bound as NULL.
        final Long _tmp_3 = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfUserRelation = new EntityDeletionOrUpdateAdapter<UserRelation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserRelation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRelation value) {
        // The single placeholder takes the id from getRoomId; with a null id the WHERE clause
        // compares against NULL, which SQL never treats as equal, so no row is removed.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
      }
    };
    this.__updateAdapterOfUserRelation = new EntityDeletionOrUpdateAdapter<UserRelation>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: placeholder 5 sets it and placeholder 7 selects the row, and both
        // come from getRoomId, so the row keeps its id.
        return "UPDATE OR ABORT `UserRelation` SET `userId` = ?,`isMutualLike` = ?,`isShowSendSensitiveTips` = ?,`isShowReceiveSensitiveTips` = ?,`id` = ?,`created` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRelation value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final int _tmp;
        _tmp = value.isMutualLike() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShowSendSensitiveTips() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShowReceiveSensitiveTips() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        if (value.getRoomId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoomId());
        }
        final Long _tmp_3 = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // Same value as placeholder 5; a null id here makes the WHERE clause match no row, so
        // nothing is updated.
        if (value.getRoomId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoomId());
        }
      }
    };
  }

  /**
   * 将Cursor数据转换为UserRelation对象，游标中缺少的列会被跳过
   * @param cursor 查询后获得的游标
   * @return 返回UserRelation对象处理好的游标数据
   */
  private UserRelation __entityCursorConverter_comWearBuzzeeCommonEntityUserRelation(
      final Cursor cursor) {
    // CursorUtil.getColumnIndex gives -1 for a column the query did not select. For example, a
    // query selecting only userId and id yields objects whose flags and created date keep their
    // constructor values.
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfIsMutualLike = CursorUtil.getColumnIndex(cursor, "isMutualLike");
    final int _cursorIndexOfIsShowSendSensitiveTips = CursorUtil.getColumnIndex(cursor, "isShowSendSensitiveTips");
    final int _cursorIndexOfIsShowReceiveSensitiveTips = CursorUtil.getColumnIndex(cursor, "isShowReceiveSensitiveTips");
    // The entity's roomId field is filled from the column named id.
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final UserRelation _item;
    _item = new UserRelation();
    final String _tmpUserId;
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
      _item.setUserId(_tmpUserId);
    }
    final boolean _tmpIsMutualLike;
    if (_cursorIndexOfIsMutualLike != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsMutualLike);
      // Any nonzero integer reads as true, so a stored 1 gives true and a stored 0 gives false.
      _tmpIsMutualLike = _tmp != 0;
      _item.setMutualLike(_tmpIsMutualLike);
    }
    final boolean _tmpIsShowSendSensitiveTips;
    if (_cursorIndexOfIsShowSendSensitiveTips != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsShowSendSensitiveTips);
      _tmpIsShowSendSensitiveTips = _tmp_1 != 0;
      _item.setShowSendSensitiveTips(_tmpIsShowSendSensitiveTips);
    }
    final boolean _tmpIsShowReceiveSensitiveTips;
    if (_cursorIndexOfIsShowReceiveSensitiveTips != -1) {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsShowReceiveSensitiveTips);
      _tmpIsShowReceiveSensitiveTips = _tmp_2 != 0;
      _item.setShowReceiveSensitiveTips(_tmpIsShowReceiveSensitiveTips);
    }
    final String _tmpRoomId;
    if (_cursorIndexOfRoomId != -1) {
      if (cursor.isNull(_cursorIndexOfRoomId)) {
        _tmpRoomId = null;
      } else {
        _tmpRoomId = cursor.getString(_cursorIndexOfRoomId);
      }
      _item.setRoomId(_tmpRoomId);
    }
    final Date _tmpCreated;
    if (_cursorIndexOfCreated != -1) {
      final Long _tmp_3;
      // A NULL column passes null to DateConverter.fromTimestamp, rather than the 0 that getLong
      // would return.
      if (cursor.isNull(_cursorIndexOfCreated)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getLong(_cursorIndexOfCreated);
      }
      _tmpCreated = DateConverter.fromTimestamp(_tmp_3);
      _item.setCreated(_tmpCreated);
    }
    return _item;
  }

  /**
   * Returns no converter classes, since DateConverter is only used here through static calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the supplied query unchanged and maps each returned row, in cursor order, to a
   * UserRelation; an empty result gives an empty list, not null.
   */
  @Override
  public List<UserRelation> doFindAll(final SupportSQLiteQuery _internalQuery) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // Sized to the row count so the list does not have to grow while rows are added.
      final List<UserRelation> _result = new ArrayList<UserRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserRelation _item;
        _item = __entityCursorConverter_comWearBuzzeeCommonEntityUserRelation(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if mapping a row throws.
      _cursor.close();
    }
  }

  /**
   * Same body as doFindAll; any limit comes from the SQL in the supplied query, not from this
   * method.
   */
  @Override
  public List<UserRelation> doQueryByLimit(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<UserRelation> _result = new ArrayList<UserRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserRelation _item;
        _item = __entityCursorConverter_comWearBuzzeeCommonEntityUserRelation(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same body as doFindAll; row order is whatever the supplied query's SQL produces.
   */
  @Override
  public List<UserRelation> doQueryByOrder(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<UserRelation> _result = new ArrayList<UserRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserRelation _item;
        _item = __entityCursorConverter_comWearBuzzeeCommonEntityUserRelation(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps only the first row and ignores any others; an empty result returns null.
   */
  @Override
  public UserRelation doFind(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final UserRelation _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWearBuzzeeCommonEntityUserRelation(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Only reads: it runs the supplied query and returns its rows mapped as in doFindAll, so any
   * change to data must come from the query's own SQL.
   */
  @Override
  public List<UserRelation> updateAll(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<UserRelation> _result = new ArrayList<UserRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserRelation _item;
        _item = __entityCursorConverter_comWearBuzzeeCommonEntityUserRelation(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the integer in the first column of the first row, or 0 when the query yields no rows;
   * a query whose first row holds 3 returns 3.
   */
  @Override
  public int doDeleteAll(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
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

  /**
   * Reads its result the same way as doDeleteAll: the first column of the first row, defaulting to
   * 0.
   */
  @Override
  public int doDeleteByParams(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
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

  /**
   * Runs the insert in its own transaction; if insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls the work back.
   */
  @Override
  public void insertBean(final UserRelation userRelation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserRelation.insert(userRelation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All the given objects go into one transaction, so an exception part way through keeps none of
   * them.
   */
  @Override
  public void insertBean(final UserRelation... userRelation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserRelation.insert(userRelation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction rule as the varargs form, applied to a Collection.
   */
  @Override
  public void insertBean(final Collection<UserRelation> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserRelation.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the object's getRoomId, inside its own transaction.
   */
  @Override
  public void deleteBean(final UserRelation userRelation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserRelation.handle(userRelation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple deletes each given object, and all of those deletes run inside this one
   * transaction.
   */
  @Override
  public void deleteBean(final UserRelation... userRelation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserRelation.handleMultiple(userRelation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Collection form of the varargs delete, under the same single transaction.
   */
  @Override
  public void deleteBean(final Collection<UserRelation> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserRelation.handleMultiple(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all six columns of the row that matches getRoomId; an object whose id matches no row
   * changes nothing.
   */
  @Override
  public void updateBean(final UserRelation userRelation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserRelation.handle(userRelation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
