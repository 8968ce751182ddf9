/*
 * Stores ToyCache objects in the `ToyCache` table of one RoomDatabase and reads them back through
 * queries the caller builds. The constructor builds three statement adapters once, and all of them
 * share that database: insert-or-replace, delete by `id`, and update by `id`. Each write method
 * wraps one adapter call in its own transaction. Each query method runs a SupportSQLiteQuery,
 * turns the result rows into ToyCache objects through one private converter, and closes the cursor
 * in a finally block. Every public method except getRequiredConverters first asserts that no
 * suspending transaction is open.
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
import com.cylalia.buzzee.wear_data.toy.bean.ToyCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ToyDao_Impl extends ToyDao {
  /**
   * Every adapter and method runs its statements and transactions against this one database.
   */
  private final RoomDatabase db;

  /**
   * Writes all ten columns. A row whose unique key already exists is replaced rather than causing
   * a failure.
   */
  private final EntityInsertionAdapter<ToyCache> __insertionAdapterOfToyCache;

  private final EntityDeletionOrUpdateAdapter<ToyCache> __deletionAdapterOfToyCache;

  private final EntityDeletionOrUpdateAdapter<ToyCache> __updateAdapterOfToyCache;

  public ToyDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfToyCache = new EntityInsertionAdapter<ToyCache>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind indexes below: index 1 is address, 9 is id and
        // 10 is created.
        return "INSERT OR REPLACE INTO `ToyCache` (`address`,`name`,`deviceName`,`version`,`symbol`,`deviceType`,`email`,`uuid`,`id`,`created`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToyCache value) {
        // Each nullable getter binds SQL NULL when it returns null, so an unset field is stored as
        // a NULL column.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer version widens to long for bindLong, so a version of 3 is stored as the
          // integer 3.
          stmt.bindLong(4, value.getVersion());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSymbol());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceType());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUuid());
        }
        // The entity's roomId property fills the `id` column.
        if (value.getRoomId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoomId());
        }
        // The created Date is stored as the Long that DateConverter returns. A null result binds
        // NULL, so a missing date stays NULL in the table.
        final Long _tmp = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    this.__deletionAdapterOfToyCache = new EntityDeletionOrUpdateAdapter<ToyCache>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by `id`, so the other fields of the passed object play no part in
        // a delete.
        return "DELETE FROM `ToyCache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToyCache value) {
        // With a null roomId the condition becomes `id = NULL`, which matches no row in SQL, so
        // nothing is deleted.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
      }
    };
    this.__updateAdapterOfToyCache = new EntityDeletionOrUpdateAdapter<ToyCache>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The surrounding transaction is then never
        // marked successful and rolls back.
        return "UPDATE OR ABORT `ToyCache` SET `address` = ?,`name` = ?,`deviceName` = ?,`version` = ?,`symbol` = ?,`deviceType` = ?,`email` = ?,`uuid` = ?,`id` = ?,`created` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToyCache value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVersion());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSymbol());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceType());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUuid());
        }
        // Index 9 sets `id` to the same value that index 11 uses in the WHERE clause. An update
        // therefore rewrites only the row that already has that id and never moves it to a new id.
        if (value.getRoomId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoomId());
        }
        final Long _tmp = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // This binds the WHERE key. A null roomId matches no row, so the update changes nothing.
        if (value.getRoomId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRoomId());
        }
      }
    };
  }

  @Override
  public void insertBean(final ToyCache toyCache) {
    // Throws if a suspending transaction is active, because this method opens a blocking one of
    // its own.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfToyCache.insert(toyCache);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in finally rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertBean(final ToyCache... toyCache) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All items go in one transaction, so one failing row also undoes every row inserted earlier
      // in the same call.
      __insertionAdapterOfToyCache.insert(toyCache);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertBean(final Collection<ToyCache> beanList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Follows the same single-transaction rule as the varargs form. An empty collection writes
      // nothing.
      __insertionAdapterOfToyCache.insert(beanList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBean(final ToyCache toyCache) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A ToyCache whose id matches no row leaves the table unchanged and does not throw.
      __deletionAdapterOfToyCache.handle(toyCache);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBean(final ToyCache... toyCache) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per item, all inside this transaction.
      __deletionAdapterOfToyCache.handleMultiple(toyCache);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBean(final Collection<ToyCache> beanList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfToyCache.handleMultiple(beanList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateBean(final ToyCache toyCache) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Only the row whose `id` equals the object's roomId is rewritten, with all ten columns.
      __updateAdapterOfToyCache.handle(toyCache);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int doDeleteByParams(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    // Runs the caller's query with no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, query, false, null);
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

  @Override
  public int doDeleteAll(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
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

  @Override
  public List<ToyCache> doQueryByLimit(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // Sizes the list from the row count so that it does not grow while filling.
      final List<ToyCache> _result = new ArrayList<ToyCache>(_cursor.getCount());
      // A new cursor starts before the first row, so the first moveToNext lands on row one.
      while(_cursor.moveToNext()) {
        final ToyCache _item;
        _item = __entityCursorConverter_comWearBuzzeeWearDataToyBeanToyCache(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<ToyCache> doFindAll(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final List<ToyCache> _result = new ArrayList<ToyCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ToyCache _item;
        _item = __entityCursorConverter_comWearBuzzeeWearDataToyBeanToyCache(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public ToyCache doFind(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final ToyCache _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWearBuzzeeWearDataToyBeanToyCache(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<ToyCache> doQueryByOrder(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final List<ToyCache> _result = new ArrayList<ToyCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ToyCache _item;
        _item = __entityCursorConverter_comWearBuzzeeWearDataToyBeanToyCache(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<ToyCache> updateAll(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final List<ToyCache> _result = new ArrayList<ToyCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ToyCache _item;
        _item = __entityCursorConverter_comWearBuzzeeWearDataToyBeanToyCache(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list. DateConverter is only called here through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one ToyCache from the cursor's current row. Columns are looked up by name, so a query
   * that selects only some columns still maps.
   */
  private ToyCache __entityCursorConverter_comWearBuzzeeWearDataToyBeanToyCache(
      Cursor cursor) {
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(cursor, "deviceName");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
    final int _cursorIndexOfSymbol = CursorUtil.getColumnIndex(cursor, "symbol");
    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(cursor, "deviceType");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final ToyCache _entity = new ToyCache();
    // An index of -1 means the column is absent from the result. The setter is skipped and the
    // field keeps ToyCache's default, so `SELECT name FROM ToyCache` yields entities with only
    // name set.
    if (_cursorIndexOfAddress != -1) {
      final String _tmp_address;
      if (cursor.isNull(_cursorIndexOfAddress)) {
        _tmp_address = null;
      } else {
        _tmp_address = cursor.getString(_cursorIndexOfAddress);
      }
      _entity.setAddress(_tmp_address);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp_name;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmp_name = null;
      } else {
        _tmp_name = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmp_name);
    }
    if (_cursorIndexOfDeviceName != -1) {
      final String _tmp_deviceName;
      if (cursor.isNull(_cursorIndexOfDeviceName)) {
        _tmp_deviceName = null;
      } else {
        _tmp_deviceName = cursor.getString(_cursorIndexOfDeviceName);
      }
      _entity.setDeviceName(_tmp_deviceName);
    }
    if (_cursorIndexOfVersion != -1) {
      final Integer _tmp_version;
      // Without this check, a NULL version would read as 0 through getInt instead of staying null.
      if (cursor.isNull(_cursorIndexOfVersion)) {
        _tmp_version = null;
      } else {
        _tmp_version = cursor.getInt(_cursorIndexOfVersion);
      }
      _entity.setVersion(_tmp_version);
    }
    if (_cursorIndexOfSymbol != -1) {
      final String _tmp_symbol;
      if (cursor.isNull(_cursorIndexOfSymbol)) {
        _tmp_symbol = null;
      } else {
        _tmp_symbol = cursor.getString(_cursorIndexOfSymbol);
      }
      _entity.setSymbol(_tmp_symbol);
    }
    if (_cursorIndexOfDeviceType != -1) {
      final String _tmp_deviceType;
      if (cursor.isNull(_cursorIndexOfDeviceType)) {
        _tmp_deviceType = null;
      } else {
        _tmp_deviceType = cursor.getString(_cursorIndexOfDeviceType);
      }
      _entity.setDeviceType(_tmp_deviceType);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmp_email;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmp_email = null;
      } else {
        _tmp_email = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmp_email);
    }
    if (_cursorIndexOfUuid != -1) {
      final String _tmp_uuid;
      if (cursor.isNull(_cursorIndexOfUuid)) {
        _tmp_uuid = null;
      } else {
        _tmp_uuid = cursor.getString(_cursorIndexOfUuid);
      }
      _entity.setUuid(_tmp_uuid);
    }
    // The `id` column maps back to roomId, mirroring the bind side.
    if (_cursorIndexOfRoomId != -1) {
      final String _tmp_roomId;
      if (cursor.isNull(_cursorIndexOfRoomId)) {
        _tmp_roomId = null;
      } else {
        _tmp_roomId = cursor.getString(_cursorIndexOfRoomId);
      }
      _entity.setRoomId(_tmp_roomId);
    }
    if (_cursorIndexOfCreated != -1) {
      final Long _tmp_created;
      if (cursor.isNull(_cursorIndexOfCreated)) {
        _tmp_created = null;
      } else {
        _tmp_created = cursor.getLong(_cursorIndexOfCreated);
      }
      // fromTimestamp receives null when the column is NULL, and its result is set as the created
      // Date.
      final Date _tmpCreated = DateConverter.fromTimestamp(_tmp_created);
      _entity.setCreated(_tmpCreated);
    }
    return _entity;
  }
}
