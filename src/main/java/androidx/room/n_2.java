/*
 * Three shared stateless functions chosen by kind: kind 0 forwards a statement to helper d, kind 1
 * reports whether the database is in a transaction, and any other kind returns its attached
 * databases.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class n_2 implements Function {

  public static final n_2 b;
  public static final n_2 c;
  public static final n_2 d;

  public final int a;

  static {
    b = new n_2(0);
    c = new n_2(1);
    d = new n_2(2);
  }

  public n_2(int kind) {
    this.a = kind;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.a) {
      case 0:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement.d((SupportSQLiteStatement) obj);
      case 1:
        return ((SupportSQLiteDatabase) obj).inTransaction();
      default:
        return ((SupportSQLiteDatabase) obj).getAttachedDbs();
    }
  }

}
