/*
 * Stateless functions over a database or statement, one per selector value, with the six static
 * instances covering selectors 0 through 5.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class c_2 implements Function {
  public static final c_2 b;
  public static final c_2 c;
  public static final c_2 d;
  public static final c_2 e;
  public static final c_2 f;
  public static final c_2 g;
  public final int a;

  static {
    b = new c_2(0);
    c = new c_2(1);
    d = new c_2(2);
    e = new c_2(3);
    f = new c_2(4);
    g = new c_2(5);
  }

  public c_2(int kind) {
    this.a = kind;
  }

  @Override
  public final Object apply(Object obj) {
    // Selectors 0 and 1 delegate to static helpers, and 2 to 4 read a database property and return
    // it boxed. Every other value, including 5, casts the argument to a statement rather than a
    // database and returns its single long result.
    switch (a) {
      case 0:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.L((SupportSQLiteDatabase) obj);
      case 1:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.J((SupportSQLiteDatabase) obj);
      case 2:
        return ((SupportSQLiteDatabase) obj).getVersion();
      case 3:
        return ((SupportSQLiteDatabase) obj).getMaximumSize();
      case 4:
        return ((SupportSQLiteDatabase) obj).yieldIfContendedSafely();
      default:
        return ((SupportSQLiteStatement) obj).simpleQueryForLong();
    }
  }

}
