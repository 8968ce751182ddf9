/*
 * Runnable that passes its captured target to a static callback: selectors 0 and 1 call t and d on
 * a QueryInterceptorDatabase, and any other selector calls o on a QueryInterceptorStatement.
 */
package androidx.room;

public final class p_2 implements Runnable {
  public final int a;
  public final Object b;

  public p_2(Object target, int i) {
    this.a = i;
    this.b = target;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        QueryInterceptorDatabase.t((QueryInterceptorDatabase) b);
        return;
      case 1:
        QueryInterceptorDatabase.d((QueryInterceptorDatabase) b);
        return;
      default:
        QueryInterceptorStatement.o((QueryInterceptorStatement) b);
        return;
    }
  }

}
