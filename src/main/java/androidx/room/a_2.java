/*
 * Binds a stored long to a database call: apply passes that long and the given
 * SupportSQLiteDatabase to one of two static helpers.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 implements Function {
  public final int a;
  public final long b;

  public a_2(long value, int i) {
    this.a = i;
    this.b = value;
  }

  @Override
  public final Object apply(Object obj) {
    // Selector 0 routes to t; any other value routes to q.
    switch (a) {
      case 0:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.t(this.b, (SupportSQLiteDatabase) obj);
      default:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.q(this.b, (SupportSQLiteDatabase) obj);
    }
  }

}
