/*
 * Stores and loads BzzIMMessageEntity rows in the SQLite table of the same name through Room. The
 * constructor builds three statement adapters: insert-or-replace, delete by `id`, and update by
 * `id`. One private cursor converter turns each result row back into an entity for every query
 * method. Element objects such as text, image or card payloads are written as strings by one
 * converter instance per field and parsed back by that same instance. Every public method first
 * asserts that no suspending transaction is open. It then runs a caller-built SupportSQLiteQuery
 * or one of the adapters, and closes the cursor or ends the transaction in a finally block.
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
import com.cylalia.buzzee.im.bean.entity.BzzIMMessageEntity;
import com.cylalia.buzzee.im.db.converters.BzzIMCardElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMFaceElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMImageElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMInteractivelLikeElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMOfflinePushInfoConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMQuestionElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMReplyElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMSoundElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMSysTipsElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMTextElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMToyCtrlElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMVideoCallElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMVideoElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMVoiceCallElemConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO for BzzIMMessageEntity; every field is final and set at construction, so the only
 * state is the database handle, the three adapters and the per-element converters they all share.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BzzIMMessageDao_Impl extends BzzIMMessageDao {
  // Database handle that all three adapters are bound to and that every query and transaction in
  // this class runs against.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so when the new row clashes with an existing row
  // on a unique key, SQLite removes the old row and inserts the new one instead of failing.
  private final EntityInsertionAdapter<BzzIMMessageEntity> __insertionAdapterOfBzzIMMessageEntity;

  // Each element column has its own converter instance, used by the insert bind, the update bind
  // and the cursor converter alike. A change to how one converter writes its string therefore has
  // to stay readable by the same converter's stringToObject.
  private final BzzIMTextElemConverter __bzzIMTextElemConverter = new BzzIMTextElemConverter();

  private final BzzIMImageElemConverter __bzzIMImageElemConverter = new BzzIMImageElemConverter();

  private final BzzIMSoundElemConverter __bzzIMSoundElemConverter = new BzzIMSoundElemConverter();

  private final BzzIMVideoElemConverter __bzzIMVideoElemConverter = new BzzIMVideoElemConverter();

  private final BzzIMFaceElemConverter __bzzIMFaceElemConverter = new BzzIMFaceElemConverter();

  private final BzzIMInteractivelLikeElemConverter __bzzIMInteractivelLikeElemConverter = new BzzIMInteractivelLikeElemConverter();

  private final BzzIMQuestionElemConverter __bzzIMQuestionElemConverter = new BzzIMQuestionElemConverter();

  private final BzzIMReplyElemConverter __bzzIMReplyElemConverter = new BzzIMReplyElemConverter();

  // Turns the offline push info object to and from the `offlinePushInfo` column, in the same way
  // as the element converters.
  private final BzzIMOfflinePushInfoConverter __bzzIMOfflinePushInfoConverter = new BzzIMOfflinePushInfoConverter();

  private final BzzIMSysTipsElemConverter __bzzIMSysTipsElemConverter = new BzzIMSysTipsElemConverter();

  private final BzzIMToyCtrlElemConverter __bzzIMToyCtrlElemConverter = new BzzIMToyCtrlElemConverter();

  private final BzzIMVoiceCallElemConverter __bzzIMVoiceCallElemConverter = new BzzIMVoiceCallElemConverter();

  private final BzzIMVideoCallElemConverter __bzzIMVideoCallElemConverter = new BzzIMVideoCallElemConverter();

  private final BzzIMCardElemConverter __bzzIMCardElemConverter = new BzzIMCardElemConverter();

  // Deletes by the `id` column only; the entity's roomId is the value matched, and all other
  // fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<BzzIMMessageEntity> __deletionAdapterOfBzzIMMessageEntity;

  // Rewrites every column of the row whose `id` equals the entity's roomId.
  private final EntityDeletionOrUpdateAdapter<BzzIMMessageEntity> __updateAdapterOfBzzIMMessageEntity;

  // Builds the adapters once. Their bind methods read the converter fields at call time, and those
  // fields are already set by their initializers when this body runs.
  public BzzIMMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBzzIMMessageEntity = new EntityInsertionAdapter<BzzIMMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The 36 column names are in the order of the bind indices below. For example, `id` is the
        // 35th and takes getRoomId, and `created` is the 36th; adding or moving a column means
        // renumbering every later bindX call.
        return "INSERT OR REPLACE INTO `BzzIMMessageEntity` (`seq`,`msgId`,`timestamp`,`fromId`,`nickname`,`faceUrl`,`toId`,`toNickname`,`toFaceUrl`,`suffix`,`status`,`isSelf`,`isRead`,`isPeerRead`,`isNeedReadReceipt`,`chatStatus`,`elemType`,`backupElemType`,`backupMsg`,`isDelete`,`textElem`,`imageElem`,`soundElem`,`videoElem`,`faceElem`,`interactiveLikeElem`,`questionElem`,`replyElem`,`offlinePushInfo`,`sysTipsElem`,`toyCtrlElem`,`voiceCallElem`,`videoCallElem`,`cardElem`,`id`,`created`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BzzIMMessageEntity value) {
        // seq and timestamp are primitive longs, so they are bound directly and are never NULL in
        // the row.
        stmt.bindLong(1, value.getSeq());
        // Each nullable string is bound with bindNull when it is null rather than passed to
        // bindString; this pattern repeats for every String field below.
        if (value.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgId());
        }
        stmt.bindLong(3, value.getTimestamp());
        if (value.getFromId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getFaceUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFaceUrl());
        }
        if (value.getToId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToId());
        }
        if (value.getToNickname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToNickname());
        }
        if (value.getToFaceUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToFaceUrl());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSuffix());
        }
        // Int fields such as status are widened to long because the statement only binds integers
        // as long.
        stmt.bindLong(11, (long) value.getStatus());
        final int _tmp;
        // Booleans are stored as integers 1 or 0. The cursor converter reads any non-zero value
        // back as true.
        _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPeerRead() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isNeedReadReceipt() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        stmt.bindLong(16, (long) value.getChatStatus());
        stmt.bindLong(17, (long) value.getElemType());
        stmt.bindLong(18, (long) value.getBackupElemType());
        if (value.getBackupMsg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBackupMsg());
        }
        final int _tmp_4;
        _tmp_4 = value.isDelete() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        // The converter's string is what gets stored; if it returns null for this element, the
        // column becomes SQL NULL. The same pattern applies to columns 22 through 34.
        final String _tmp_5 = __bzzIMTextElemConverter.objectToString(value.getTextElem());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        final String _tmp_6 = __bzzIMImageElemConverter.objectToString(value.getImageElem());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_6);
        }
        final String _tmp_7 = __bzzIMSoundElemConverter.objectToString(value.getSoundElem());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_7);
        }
        final String _tmp_8 = __bzzIMVideoElemConverter.objectToString(value.getVideoElem());
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_8);
        }
        final String _tmp_9 = __bzzIMFaceElemConverter.objectToString(value.getFaceElem());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        final String _tmp_10 = __bzzIMInteractivelLikeElemConverter.objectToString(value.getInteractiveLikeElem());
        if (_tmp_10 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_10);
        }
        final String _tmp_11 = __bzzIMQuestionElemConverter.objectToString(value.getQuestionElem());
        if (_tmp_11 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_11);
        }
        final String _tmp_12 = __bzzIMReplyElemConverter.objectToString(value.getReplyElem());
        if (_tmp_12 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_12);
        }
        final String _tmp_13 = __bzzIMOfflinePushInfoConverter.objectToString(value.getOfflinePushInfo());
        if (_tmp_13 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_13);
        }
        final String _tmp_14 = __bzzIMSysTipsElemConverter.objectToString(value.getSysTipsElem());
        if (_tmp_14 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_14);
        }
        final String _tmp_15 = __bzzIMToyCtrlElemConverter.objectToString(value.getToyCtrlElem());
        if (_tmp_15 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_15);
        }
        final String _tmp_16 = __bzzIMVoiceCallElemConverter.objectToString(value.getVoiceCallElem());
        if (_tmp_16 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_16);
        }
        final String _tmp_17 = __bzzIMVideoCallElemConverter.objectToString(value.getVideoCallElem());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_17);
        }
        final String _tmp_18 = __bzzIMCardElemConverter.objectToString(value.getCardElem());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
        // roomId is the value stored in the `id` column, which is also the key that the delete and
        // update adapters match on.
        if (value.getRoomId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRoomId());
        }
        // created goes through DateConverter to a Long. A null Long leaves `created` NULL, and the
        // cursor converter then passes null to fromTimestamp on read.
        final Long _tmp_19 = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_19 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_19);
        }
      }
    };
    // Adapter for the delete methods: handle/handleMultiple run this one-parameter DELETE once per
    // entity.
    this.__deletionAdapterOfBzzIMMessageEntity = new EntityDeletionOrUpdateAdapter<BzzIMMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Only rows whose `id` equals the bound value are removed.
        return "DELETE FROM `BzzIMMessageEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BzzIMMessageEntity value) {
        // With a null roomId the statement becomes `id = NULL`, which is never true in SQL, so no
        // row is deleted for that entity.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
      }
    };
    // Adapter for updateBean: it sets all 36 columns from the entity and selects the row by the
    // 37th parameter.
    this.__updateAdapterOfBzzIMMessageEntity = new EntityDeletionOrUpdateAdapter<BzzIMMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 37 placeholders: 36 for the SET list in insert order, plus the WHERE key. OR
        // ABORT means a constraint violation stops this statement and undoes its changes.
        return "UPDATE OR ABORT `BzzIMMessageEntity` SET `seq` = ?,`msgId` = ?,`timestamp` = ?,`fromId` = ?,`nickname` = ?,`faceUrl` = ?,`toId` = ?,`toNickname` = ?,`toFaceUrl` = ?,`suffix` = ?,`status` = ?,`isSelf` = ?,`isRead` = ?,`isPeerRead` = ?,`isNeedReadReceipt` = ?,`chatStatus` = ?,`elemType` = ?,`backupElemType` = ?,`backupMsg` = ?,`isDelete` = ?,`textElem` = ?,`imageElem` = ?,`soundElem` = ?,`videoElem` = ?,`faceElem` = ?,`interactiveLikeElem` = ?,`questionElem` = ?,`replyElem` = ?,`offlinePushInfo` = ?,`sysTipsElem` = ?,`toyCtrlElem` = ?,`voiceCallElem` = ?,`videoCallElem` = ?,`cardElem` = ?,`id` = ?,`created` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BzzIMMessageEntity value) {
        // Indices 1 to 36 repeat the insert bind exactly. Both blocks must change together when a
        // column is added, or values will land in the wrong columns.
        stmt.bindLong(1, value.getSeq());
        if (value.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgId());
        }
        stmt.bindLong(3, value.getTimestamp());
        if (value.getFromId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getFaceUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFaceUrl());
        }
        if (value.getToId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToId());
        }
        if (value.getToNickname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToNickname());
        }
        if (value.getToFaceUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToFaceUrl());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSuffix());
        }
        stmt.bindLong(11, (long) value.getStatus());
        final int _tmp;
        _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPeerRead() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isNeedReadReceipt() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        stmt.bindLong(16, (long) value.getChatStatus());
        stmt.bindLong(17, (long) value.getElemType());
        stmt.bindLong(18, (long) value.getBackupElemType());
        if (value.getBackupMsg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBackupMsg());
        }
        final int _tmp_4;
        _tmp_4 = value.isDelete() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        final String _tmp_5 = __bzzIMTextElemConverter.objectToString(value.getTextElem());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        final String _tmp_6 = __bzzIMImageElemConverter.objectToString(value.getImageElem());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_6);
        }
        final String _tmp_7 = __bzzIMSoundElemConverter.objectToString(value.getSoundElem());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_7);
        }
        final String _tmp_8 = __bzzIMVideoElemConverter.objectToString(value.getVideoElem());
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_8);
        }
        final String _tmp_9 = __bzzIMFaceElemConverter.objectToString(value.getFaceElem());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        final String _tmp_10 = __bzzIMInteractivelLikeElemConverter.objectToString(value.getInteractiveLikeElem());
        if (_tmp_10 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_10);
        }
        final String _tmp_11 = __bzzIMQuestionElemConverter.objectToString(value.getQuestionElem());
        if (_tmp_11 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_11);
        }
        final String _tmp_12 = __bzzIMReplyElemConverter.objectToString(value.getReplyElem());
        if (_tmp_12 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_12);
        }
        final String _tmp_13 = __bzzIMOfflinePushInfoConverter.objectToString(value.getOfflinePushInfo());
        if (_tmp_13 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_13);
        }
        final String _tmp_14 = __bzzIMSysTipsElemConverter.objectToString(value.getSysTipsElem());
        if (_tmp_14 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_14);
        }
        final String _tmp_15 = __bzzIMToyCtrlElemConverter.objectToString(value.getToyCtrlElem());
        if (_tmp_15 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_15);
        }
        final String _tmp_16 = __bzzIMVoiceCallElemConverter.objectToString(value.getVoiceCallElem());
        if (_tmp_16 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_16);
        }
        final String _tmp_17 = __bzzIMVideoCallElemConverter.objectToString(value.getVideoCallElem());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_17);
        }
        final String _tmp_18 = __bzzIMCardElemConverter.objectToString(value.getCardElem());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
        // Column 35 sets `id` itself to roomId. Since the WHERE clause uses the same value, the
        // row keeps its key.
        if (value.getRoomId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRoomId());
        }
        final Long _tmp_19 = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_19 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_19);
        }
        // The 37th value is the WHERE key and uses the same roomId. A null roomId matches no row,
        // so the update changes nothing.
        if (value.getRoomId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRoomId());
        }
      }
    };
  }

  // Builds one entity from the cursor's current row. Each column is looked up by name, and a
  // column absent from the result gives -1, which leaves that field at the value the no-argument
  // constructor gave it. For example, a query selecting only msgId and timestamp fills just those
  // two fields.
  private BzzIMMessageEntity __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMMessageEntity(
      Cursor cursor) {
    // The indices are looked up again for every row, because the list methods call this method
    // once per row.
    final int _cursorIndexOfSeq = CursorUtil.getColumnIndex(cursor, "seq");
    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(cursor, "msgId");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
    final int _cursorIndexOfFromId = CursorUtil.getColumnIndex(cursor, "fromId");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndex(cursor, "nickname");
    final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndex(cursor, "faceUrl");
    final int _cursorIndexOfToId = CursorUtil.getColumnIndex(cursor, "toId");
    final int _cursorIndexOfToNickname = CursorUtil.getColumnIndex(cursor, "toNickname");
    final int _cursorIndexOfToFaceUrl = CursorUtil.getColumnIndex(cursor, "toFaceUrl");
    final int _cursorIndexOfSuffix = CursorUtil.getColumnIndex(cursor, "suffix");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndex(cursor, "isSelf");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndex(cursor, "isRead");
    final int _cursorIndexOfIsPeerRead = CursorUtil.getColumnIndex(cursor, "isPeerRead");
    final int _cursorIndexOfIsNeedReadReceipt = CursorUtil.getColumnIndex(cursor, "isNeedReadReceipt");
    final int _cursorIndexOfChatStatus = CursorUtil.getColumnIndex(cursor, "chatStatus");
    final int _cursorIndexOfElemType = CursorUtil.getColumnIndex(cursor, "elemType");
    final int _cursorIndexOfBackupElemType = CursorUtil.getColumnIndex(cursor, "backupElemType");
    final int _cursorIndexOfBackupMsg = CursorUtil.getColumnIndex(cursor, "backupMsg");
    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndex(cursor, "isDelete");
    final int _cursorIndexOfTextElem = CursorUtil.getColumnIndex(cursor, "textElem");
    final int _cursorIndexOfImageElem = CursorUtil.getColumnIndex(cursor, "imageElem");
    final int _cursorIndexOfSoundElem = CursorUtil.getColumnIndex(cursor, "soundElem");
    final int _cursorIndexOfVideoElem = CursorUtil.getColumnIndex(cursor, "videoElem");
    final int _cursorIndexOfFaceElem = CursorUtil.getColumnIndex(cursor, "faceElem");
    final int _cursorIndexOfInteractiveLikeElem = CursorUtil.getColumnIndex(cursor, "interactiveLikeElem");
    final int _cursorIndexOfQuestionElem = CursorUtil.getColumnIndex(cursor, "questionElem");
    final int _cursorIndexOfReplyElem = CursorUtil.getColumnIndex(cursor, "replyElem");
    final int _cursorIndexOfOfflinePushInfo = CursorUtil.getColumnIndex(cursor, "offlinePushInfo");
    final int _cursorIndexOfSysTipsElem = CursorUtil.getColumnIndex(cursor, "sysTipsElem");
    final int _cursorIndexOfToyCtrlElem = CursorUtil.getColumnIndex(cursor, "toyCtrlElem");
    final int _cursorIndexOfVoiceCallElem = CursorUtil.getColumnIndex(cursor, "voiceCallElem");
    final int _cursorIndexOfVideoCallElem = CursorUtil.getColumnIndex(cursor, "videoCallElem");
    final int _cursorIndexOfCardElem = CursorUtil.getColumnIndex(cursor, "cardElem");
    // The `id` column feeds roomId, matching how the adapters bind it.
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final BzzIMMessageEntity _item = new BzzIMMessageEntity();
    // Primitive columns are read without an isNull check, so a NULL stored here is not told apart
    // from a number.
    if (_cursorIndexOfSeq != -1) {
      final long _tmpSeq;
      _tmpSeq = cursor.getLong(_cursorIndexOfSeq);
      _item.setSeq(_tmpSeq);
    }
    if (_cursorIndexOfMsgId != -1) {
      final String _tmpMsgId;
      // String columns keep SQL NULL as Java null instead of reading it through getString; the
      // same check repeats for each String field.
      if (cursor.isNull(_cursorIndexOfMsgId)) {
        _tmpMsgId = null;
      } else {
        _tmpMsgId = cursor.getString(_cursorIndexOfMsgId);
      }
      _item.setMsgId(_tmpMsgId);
    }
    if (_cursorIndexOfTimestamp != -1) {
      final long _tmpTimestamp;
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
      _item.setTimestamp(_tmpTimestamp);
    }
    if (_cursorIndexOfFromId != -1) {
      final String _tmpFromId;
      if (cursor.isNull(_cursorIndexOfFromId)) {
        _tmpFromId = null;
      } else {
        _tmpFromId = cursor.getString(_cursorIndexOfFromId);
      }
      _item.setFromId(_tmpFromId);
    }
    if (_cursorIndexOfNickname != -1) {
      final String _tmpNickname;
      if (cursor.isNull(_cursorIndexOfNickname)) {
        _tmpNickname = null;
      } else {
        _tmpNickname = cursor.getString(_cursorIndexOfNickname);
      }
      _item.setNickname(_tmpNickname);
    }
    if (_cursorIndexOfFaceUrl != -1) {
      final String _tmpFaceUrl;
      if (cursor.isNull(_cursorIndexOfFaceUrl)) {
        _tmpFaceUrl = null;
      } else {
        _tmpFaceUrl = cursor.getString(_cursorIndexOfFaceUrl);
      }
      _item.setFaceUrl(_tmpFaceUrl);
    }
    if (_cursorIndexOfToId != -1) {
      final String _tmpToId;
      if (cursor.isNull(_cursorIndexOfToId)) {
        _tmpToId = null;
      } else {
        _tmpToId = cursor.getString(_cursorIndexOfToId);
      }
      _item.setToId(_tmpToId);
    }
    if (_cursorIndexOfToNickname != -1) {
      final String _tmpToNickname;
      if (cursor.isNull(_cursorIndexOfToNickname)) {
        _tmpToNickname = null;
      } else {
        _tmpToNickname = cursor.getString(_cursorIndexOfToNickname);
      }
      _item.setToNickname(_tmpToNickname);
    }
    if (_cursorIndexOfToFaceUrl != -1) {
      final String _tmpToFaceUrl;
      if (cursor.isNull(_cursorIndexOfToFaceUrl)) {
        _tmpToFaceUrl = null;
      } else {
        _tmpToFaceUrl = cursor.getString(_cursorIndexOfToFaceUrl);
      }
      _item.setToFaceUrl(_tmpToFaceUrl);
    }
    if (_cursorIndexOfSuffix != -1) {
      final String _tmpSuffix;
      if (cursor.isNull(_cursorIndexOfSuffix)) {
        _tmpSuffix = null;
      } else {
        _tmpSuffix = cursor.getString(_cursorIndexOfSuffix);
      }
      _item.setSuffix(_tmpSuffix);
    }
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      _item.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfIsSelf != -1) {
      final boolean _tmpIsSelf;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsSelf);
      // Any non-zero value counts as true. For example, 1 and 2 both give true and 0 gives false.
      _tmpIsSelf = _tmp != 0;
      _item.setSelf(_tmpIsSelf);
    }
    if (_cursorIndexOfIsRead != -1) {
      final boolean _tmpIsRead;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsRead);
      _tmpIsRead = _tmp_1 != 0;
      _item.setRead(_tmpIsRead);
    }
    if (_cursorIndexOfIsPeerRead != -1) {
      final boolean _tmpIsPeerRead;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsPeerRead);
      _tmpIsPeerRead = _tmp_2 != 0;
      _item.setPeerRead(_tmpIsPeerRead);
    }
    if (_cursorIndexOfIsNeedReadReceipt != -1) {
      final boolean _tmpIsNeedReadReceipt;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsNeedReadReceipt);
      _tmpIsNeedReadReceipt = _tmp_3 != 0;
      _item.setNeedReadReceipt(_tmpIsNeedReadReceipt);
    }
    if (_cursorIndexOfChatStatus != -1) {
      final int _tmpChatStatus;
      _tmpChatStatus = cursor.getInt(_cursorIndexOfChatStatus);
      _item.setChatStatus(_tmpChatStatus);
    }
    if (_cursorIndexOfElemType != -1) {
      final int _tmpElemType;
      _tmpElemType = cursor.getInt(_cursorIndexOfElemType);
      _item.setElemType(_tmpElemType);
    }
    if (_cursorIndexOfBackupElemType != -1) {
      final int _tmpBackupElemType;
      _tmpBackupElemType = cursor.getInt(_cursorIndexOfBackupElemType);
      _item.setBackupElemType(_tmpBackupElemType);
    }
    if (_cursorIndexOfBackupMsg != -1) {
      final String _tmpBackupMsg;
      if (cursor.isNull(_cursorIndexOfBackupMsg)) {
        _tmpBackupMsg = null;
      } else {
        _tmpBackupMsg = cursor.getString(_cursorIndexOfBackupMsg);
      }
      _item.setBackupMsg(_tmpBackupMsg);
    }
    if (_cursorIndexOfIsDelete != -1) {
      final boolean _tmpIsDelete;
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsDelete);
      _tmpIsDelete = _tmp_4 != 0;
      _item.setDelete(_tmpIsDelete);
    }
    // A NULL column is handed to stringToObject as null; what the field then holds is up to that
    // converter.
    if (_cursorIndexOfTextElem != -1) {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfTextElem)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfTextElem);
      }
      _item.setTextElem(__bzzIMTextElemConverter.stringToObject(_tmp_5));
    }
    if (_cursorIndexOfImageElem != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfImageElem)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfImageElem);
      }
      _item.setImageElem(__bzzIMImageElemConverter.stringToObject(_tmp_6));
    }
    if (_cursorIndexOfSoundElem != -1) {
      final String _tmp_7;
      if (cursor.isNull(_cursorIndexOfSoundElem)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getString(_cursorIndexOfSoundElem);
      }
      _item.setSoundElem(__bzzIMSoundElemConverter.stringToObject(_tmp_7));
    }
    if (_cursorIndexOfVideoElem != -1) {
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOfVideoElem)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfVideoElem);
      }
      _item.setVideoElem(__bzzIMVideoElemConverter.stringToObject(_tmp_8));
    }
    if (_cursorIndexOfFaceElem != -1) {
      final String _tmp_9;
      if (cursor.isNull(_cursorIndexOfFaceElem)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = cursor.getString(_cursorIndexOfFaceElem);
      }
      _item.setFaceElem(__bzzIMFaceElemConverter.stringToObject(_tmp_9));
    }
    if (_cursorIndexOfInteractiveLikeElem != -1) {
      final String _tmp_10;
      if (cursor.isNull(_cursorIndexOfInteractiveLikeElem)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = cursor.getString(_cursorIndexOfInteractiveLikeElem);
      }
      _item.setInteractiveLikeElem(__bzzIMInteractivelLikeElemConverter.stringToObject(_tmp_10));
    }
    if (_cursorIndexOfQuestionElem != -1) {
      final String _tmp_11;
      if (cursor.isNull(_cursorIndexOfQuestionElem)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = cursor.getString(_cursorIndexOfQuestionElem);
      }
      _item.setQuestionElem(__bzzIMQuestionElemConverter.stringToObject(_tmp_11));
    }
    if (_cursorIndexOfReplyElem != -1) {
      final String _tmp_12;
      if (cursor.isNull(_cursorIndexOfReplyElem)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = cursor.getString(_cursorIndexOfReplyElem);
      }
      _item.setReplyElem(__bzzIMReplyElemConverter.stringToObject(_tmp_12));
    }
    if (_cursorIndexOfOfflinePushInfo != -1) {
      final String _tmp_13;
      if (cursor.isNull(_cursorIndexOfOfflinePushInfo)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = cursor.getString(_cursorIndexOfOfflinePushInfo);
      }
      _item.setOfflinePushInfo(__bzzIMOfflinePushInfoConverter.stringToObject(_tmp_13));
    }
    if (_cursorIndexOfSysTipsElem != -1) {
      final String _tmp_14;
      if (cursor.isNull(_cursorIndexOfSysTipsElem)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = cursor.getString(_cursorIndexOfSysTipsElem);
      }
      _item.setSysTipsElem(__bzzIMSysTipsElemConverter.stringToObject(_tmp_14));
    }
    if (_cursorIndexOfToyCtrlElem != -1) {
      final String _tmp_15;
      if (cursor.isNull(_cursorIndexOfToyCtrlElem)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = cursor.getString(_cursorIndexOfToyCtrlElem);
      }
      _item.setToyCtrlElem(__bzzIMToyCtrlElemConverter.stringToObject(_tmp_15));
    }
    if (_cursorIndexOfVoiceCallElem != -1) {
      final String _tmp_16;
      if (cursor.isNull(_cursorIndexOfVoiceCallElem)) {
        _tmp_16 = null;
      } else {
        _tmp_16 = cursor.getString(_cursorIndexOfVoiceCallElem);
      }
      _item.setVoiceCallElem(__bzzIMVoiceCallElemConverter.stringToObject(_tmp_16));
    }
    if (_cursorIndexOfVideoCallElem != -1) {
      final String _tmp_17;
      if (cursor.isNull(_cursorIndexOfVideoCallElem)) {
        _tmp_17 = null;
      } else {
        _tmp_17 = cursor.getString(_cursorIndexOfVideoCallElem);
      }
      _item.setVideoCallElem(__bzzIMVideoCallElemConverter.stringToObject(_tmp_17));
    }
    if (_cursorIndexOfCardElem != -1) {
      final String _tmp_18;
      if (cursor.isNull(_cursorIndexOfCardElem)) {
        _tmp_18 = null;
      } else {
        _tmp_18 = cursor.getString(_cursorIndexOfCardElem);
      }
      _item.setCardElem(__bzzIMCardElemConverter.stringToObject(_tmp_18));
    }
    // A NULL `id` leaves roomId null, and such an entity cannot later be matched by deleteBean or
    // updateBean.
    if (_cursorIndexOfRoomId != -1) {
      final String _tmpRoomId;
      if (cursor.isNull(_cursorIndexOfRoomId)) {
        _tmpRoomId = null;
      } else {
        _tmpRoomId = cursor.getString(_cursorIndexOfRoomId);
      }
      _item.setRoomId(_tmpRoomId);
    }
    // NULL in `created` is passed as a null Long so DateConverter decides the resulting Date,
    // rather than reading 0 from getLong.
    if (_cursorIndexOfCreated != -1) {
      final Long _tmp_19;
      if (cursor.isNull(_cursorIndexOfCreated)) {
        _tmp_19 = null;
      } else {
        _tmp_19 = cursor.getLong(_cursorIndexOfCreated);
      }
      _item.setCreated(DateConverter.fromTimestamp(_tmp_19));
    }
    return _item;
  }

  // Returns an empty list, so there are no converter classes to supply from outside; every
  // converter this DAO uses is constructed in its own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Returns the int in the first column of the first row of the caller's query, or 0 when there is
  // no row. For example, a query yielding one row whose first value is 5 returns 5. What that
  // number means depends entirely on the SQL in params.
  @Override
  public int doDeleteAll(SupportSQLiteQuery params) {
    // Fails fast when a suspending transaction is open on this thread, since this blocking call
    // would not take part in it.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // stays tied to the database until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, params, false, null);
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

  // Same steps as doDeleteAll: the first column of the first row as an int, or 0 on an empty
  // result.
  @Override
  public int doDeleteByParams(SupportSQLiteQuery params) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, params, false, null);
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

  // Maps every row of the caller's query to an entity. The list is presized to the row count, and
  // an empty result gives an empty list, never null.
  @Override
  public List<BzzIMMessageEntity> doFindAll(SupportSQLiteQuery params) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, params, false, null);
    try {
      final List<BzzIMMessageEntity> _result = new ArrayList<BzzIMMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BzzIMMessageEntity _item;
        _item = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMMessageEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same row mapping as doFindAll; any limit has to be written into the query in params.
  @Override
  public List<BzzIMMessageEntity> doQueryByLimit(SupportSQLiteQuery params) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, params, false, null);
    try {
      final List<BzzIMMessageEntity> _result = new ArrayList<BzzIMMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BzzIMMessageEntity _item;
        _item = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMMessageEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same row mapping as doFindAll; any ordering comes from the query in params, and rows are added
  // in cursor order.
  @Override
  public List<BzzIMMessageEntity> doQueryByOrder(SupportSQLiteQuery params) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, params, false, null);
    try {
      final List<BzzIMMessageEntity> _result = new ArrayList<BzzIMMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BzzIMMessageEntity _item;
        _item = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMMessageEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs the caller's query and returns the mapped rows like doFindAll. This method binds and
  // executes no write of its own.
  @Override
  public List<BzzIMMessageEntity> updateAll(SupportSQLiteQuery params) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, params, false, null);
    try {
      final List<BzzIMMessageEntity> _result = new ArrayList<BzzIMMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BzzIMMessageEntity _item;
        _item = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMMessageEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps only the first row; further rows are ignored, and no rows gives null.
  @Override
  public BzzIMMessageEntity doFind(SupportSQLiteQuery params) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, params, false, null);
    try {
      final BzzIMMessageEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWearBuzzeeImBeanEntityBzzIMMessageEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs the update adapter inside its own transaction. The count of changed rows that handle
  // returns is discarded, so callers cannot tell whether a row matched.
  @Override
  public void updateBean(BzzIMMessageEntity t) {
    __db.assertNotSuspendingTransaction();
    // When this is called inside an outer transaction, SQLite nests it, and the outer transaction
    // decides the final commit.
    __db.beginTransaction();
    try {
      __updateAdapterOfBzzIMMessageEntity.handle(t);
      // Reached only when handle did not throw. Otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the one row whose `id` equals t's roomId, inside its own transaction.
  @Override
  public void deleteBean(BzzIMMessageEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBzzIMMessageEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces a single entity inside a transaction; the row id that insert produces is
  // not returned.
  @Override
  public void insertBean(BzzIMMessageEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBzzIMMessageEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity in turn within one transaction. If any delete throws,
  // setTransactionSuccessful is skipped and all deletes from this call roll back together.
  @Override
  public void deleteBean(BzzIMMessageEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBzzIMMessageEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every entity in one transaction, so either all of them are written or, on a failure,
  // none are.
  @Override
  public void insertBean(BzzIMMessageEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBzzIMMessageEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Collection form of the batch delete, with the same all-or-nothing transaction as the varargs
  // form.
  @Override
  public void deleteBean(Collection<BzzIMMessageEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBzzIMMessageEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Collection form of the batch insert. Each element is inserted or replaced in iteration order,
  // all in one transaction.
  @Override
  public void insertBean(Collection<BzzIMMessageEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBzzIMMessageEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
