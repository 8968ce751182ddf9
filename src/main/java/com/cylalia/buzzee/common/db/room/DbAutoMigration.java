/*
 * Holds the Room auto-migration spec that renames the interactivelLikeElem column of
 * BzzIMMessageEntity to interactiveLikeElem; DbRoom attaches it to its 6-to-7 auto migration.
 */
package com.cylalia.buzzee.common.db.room;

import androidx.room.RenameColumn;
import androidx.room.migration.AutoMigrationSpec;

public class DbAutoMigration {

  /**
   * Room reads this annotation when it generates the migration, so the column's data is copied
   * under the new name instead of being lost.
   */
  @RenameColumn(tableName = "BzzIMMessageEntity", fromColumnName = "interactivelLikeElem", toColumnName = "interactiveLikeElem")
  public static class AutoMigrationSpec_7_8 implements AutoMigrationSpec {
  }
}
