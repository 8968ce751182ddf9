/*
 * Runnable that passes its captured target to a static callback: selector 0 casts it to
 * QueryInterceptorDatabase, and any other selector casts it to QueryInterceptorStatement.
 */
package androidx.room;

public final class o_2 implements Runnable {
  public final int a;
  public final Object b;

  public o_2(Object target, int i) {
    this.a = i;
    this.b = target;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        QueryInterceptorDatabase.o((QueryInterceptorDatabase) b);
        return;
      default:
        QueryInterceptorStatement.m((QueryInterceptorStatement) b);
        return;
    }
  }

}
