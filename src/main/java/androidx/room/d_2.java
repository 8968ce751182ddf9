/*
 * Binds one captured object to a database call: selector 0 treats it as a SQL string for helper r,
 * and any other selector treats it as a RoomDatabase for RoomDatabase.a.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class d_2 implements Function {
  public final int a;
  public final Object b;

  public d_2(Object target, int i) {
    this.a = i;
    this.b = target;
  }

  @Override
  public final Object apply(Object obj) {
    switch (a) {
      case 0:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.r((String) this.b, (SupportSQLiteDatabase) obj);
      default:
        return RoomDatabase.a((RoomDatabase) this.b, (SupportSQLiteDatabase) obj);
    }
  }

}
