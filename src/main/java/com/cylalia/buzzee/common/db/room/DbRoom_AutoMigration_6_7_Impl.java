/*
 * Migrates BzzIMMessageEntity from version 6 to 7 by rebuilding the table. It creates a temporary
 * table with the new layout and copies every row into it, reading interactivelLikeElem into
 * interactiveLikeElem. It then drops the old table and renames the copy into its place. The rename
 * spec is kept as the callback and receives onPostMigrate after the swap.
 */
package com.cylalia.buzzee.common.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbRoom_AutoMigration_6_7_Impl extends Migration {
  private final AutoMigrationSpec callback = new DbAutoMigration.AutoMigrationSpec_7_8();

  public DbRoom_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The column list must match the entity's schema at version 7, because Room validates the
    // table after the migration.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_` (`seq` INTEGER NOT NULL, `msgId` TEXT, `timestamp` INTEGER NOT NULL, `fromId` TEXT, `nickname` TEXT, `faceUrl` TEXT, `toId` TEXT, `suffix` TEXT, `status` INTEGER NOT NULL, `isSelf` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isPeerRead` INTEGER NOT NULL, `isNeedReadReceipt` INTEGER NOT NULL, `chatStatus` INTEGER NOT NULL, `elemType` INTEGER NOT NULL, `backupElemType` INTEGER NOT NULL, `backupMsg` TEXT, `isDelete` INTEGER NOT NULL, `textElem` TEXT, `imageElem` TEXT, `soundElem` TEXT, `videoElem` TEXT, `faceElem` TEXT, `interactiveLikeElem` TEXT, `questionElem` TEXT, `replyElem` TEXT, `offlinePushInfo` TEXT, `sysTipsElem` TEXT, `toyCtrlElem` TEXT, `voiceCallElem` TEXT, `videoCallElem` TEXT, `id` TEXT NOT NULL, `created` INTEGER, PRIMARY KEY(`id`))");
    // Values are copied by position, so both column lists must stay in the same order. Only the
    // like-element column name differs between them.
    db.execSQL("INSERT INTO `_new_` (`seq`,`msgId`,`timestamp`,`fromId`,`nickname`,`faceUrl`,`toId`,`suffix`,`status`,`isSelf`,`isRead`,`isPeerRead`,`isNeedReadReceipt`,`chatStatus`,`elemType`,`backupElemType`,`backupMsg`,`isDelete`,`textElem`,`imageElem`,`soundElem`,`videoElem`,`faceElem`,`interactiveLikeElem`,`questionElem`,`replyElem`,`offlinePushInfo`,`sysTipsElem`,`toyCtrlElem`,`voiceCallElem`,`videoCallElem`,`id`,`created`) SELECT `seq`,`msgId`,`timestamp`,`fromId`,`nickname`,`faceUrl`,`toId`,`suffix`,`status`,`isSelf`,`isRead`,`isPeerRead`,`isNeedReadReceipt`,`chatStatus`,`elemType`,`backupElemType`,`backupMsg`,`isDelete`,`textElem`,`imageElem`,`soundElem`,`videoElem`,`faceElem`,`interactivelLikeElem`,`questionElem`,`replyElem`,`offlinePushInfo`,`sysTipsElem`,`toyCtrlElem`,`voiceCallElem`,`videoCallElem`,`id`,`created` FROM `BzzIMMessageEntity`");
    // The old table is dropped before the rename so that its name is free. Room runs the whole
    // migration inside one transaction.
    db.execSQL("DROP TABLE `BzzIMMessageEntity`");
    db.execSQL("ALTER TABLE `_new_` RENAME TO `BzzIMMessageEntity`");
    // Runs last so that a spec hook would see the final table. The spec overrides nothing, so
    // AutoMigrationSpec's default onPostMigrate applies.
    callback.onPostMigrate(db);
  }
}
