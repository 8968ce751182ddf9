/*
 * Builds the Room database for a given name and registers the hand-written schema migrations that
 * bring an existing file up to version 11. Each Migration object alters or creates tables with raw
 * SQL. Room picks, in version order, the ones that span the gap between the stored version and the
 * version DbRoom declares. No manual migration covers 6 to 7, because DbRoom declares that step as
 * an auto migration, and Room combines both kinds when it looks for a path.
 */
package com.cylalia.buzzee.common.db.room;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.permission.AppManager;

public class DbMigration {

  private final static Migration Migration_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // SQLite can only add a NOT NULL column to a table that already has rows if the column has a
      // default, so existing messages get backupElemType 0.
      database.execSQL("ALTER TABLE BzzIMMessageEntity ADD COLUMN backupElemType INTEGER NOT NULL DEFAULT 0");
    }
  };

  private final static Migration Migration_2_3 = new Migration(2, 3) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // Nullable TEXT columns need no default, and existing rows read null for suffix.
      database.execSQL("ALTER TABLE BzzIMMessageEntity ADD COLUMN suffix TEXT");
      database.execSQL("ALTER TABLE BzzIMConversationEntity ADD COLUMN suffix TEXT");
    }
  };

  private final static Migration Migration_3_4 = new Migration(3, 4) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // These columns must match what Room expects for the LogType entity, because Room validates
      // the schema after migrating and fails if it differs.
      database.execSQL("CREATE TABLE IF NOT EXISTS LogType (`logNo` TEXT, `content` TEXT, `timestamp` INTEGER NOT NULL, `userId` TEXT, `spid` TEXT, `id` TEXT NOT NULL, `created` INTEGER, PRIMARY KEY(`id`))");
    }
  };

  private final static Migration Migration_4_5 = new Migration(4, 5) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE BzzIMMessageEntity ADD COLUMN voiceCallElem TEXT");
      database.execSQL("ALTER TABLE BzzIMMessageEntity ADD COLUMN videoCallElem TEXT");
    }
  };

  private final static Migration Migration_5_6 = new Migration(5, 6) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE BzzIMMessageEntity ADD COLUMN backupMsg TEXT");
    }
  };

  /**
   * The migration starts at 7 because 6 to 7 is handled by the auto migration on DbRoom. A
   * version-5 file therefore runs Migration_5_6, then the auto migration, then this one.
   */
  private final static Migration Migration_7_8 = new Migration(7, 8) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE BzzIMConversationEntity ADD COLUMN gender INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE BzzIMConversationEntity ADD COLUMN loveLevel INTEGER NOT NULL DEFAULT 0");
    }
  };

  private final static Migration Migration_8_9 = new Migration(8, 9) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE BzzIMMessageEntity ADD COLUMN toNickname TEXT");
      database.execSQL("ALTER TABLE BzzIMMessageEntity ADD COLUMN toFaceUrl TEXT");
    }
  };

  private final static Migration Migration_9_10 = new Migration(9, 10) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE BzzIMMessageEntity ADD COLUMN cardElem TEXT");
    }
  };

  private final static Migration Migration_10_11 = new Migration(10, 11) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // The concatenated pieces form one statement, and each piece ends with a comma or space so
      // the SQL stays valid when joined.
      database.execSQL("CREATE TABLE IF NOT EXISTS UserRelation (`userId` TEXT, `isMutualLike` INTEGER NOT NULL DEFAULT 0, " +
              "`isShowSendSensitiveTips` INTEGER NOT NULL DEFAULT 0," +
              "`isShowReceiveSensitiveTips` INTEGER NOT NULL DEFAULT 0, `id` TEXT NOT NULL, `created` INTEGER, PRIMARY KEY(`id`))");
    }
  };

  public static DbRoom getBuild(String name) {
    // A null or empty name falls back to DB_DEFAULT. The name can also be the full path that
    // DbRoom passes in. allowMainThreadQueries lets callers run queries on the UI thread. Each
    // call to build() creates a new instance, so any caching is left to the caller.
    return Room.databaseBuilder(AppManager.sApp, DbRoom.class, TextUtils.isEmpty(name) ? DbRoom.DB_DEFAULT : name)
            .allowMainThreadQueries()
            .addMigrations(Migration_1_2)
            .addMigrations(Migration_2_3)
            .addMigrations(Migration_3_4)
            .addMigrations(Migration_4_5)
            .addMigrations(Migration_5_6)
            .addMigrations(Migration_7_8)
            .addMigrations(Migration_8_9)
            .addMigrations(Migration_9_10)
            .addMigrations(Migration_10_11)
            .build();
  }
}
