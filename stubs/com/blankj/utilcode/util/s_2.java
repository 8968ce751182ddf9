// Stand-in under the R8 name the app's code uses for utilcode's LogUtils calls; hands on to utilcodex.
package com.blankj.utilcode.util;

public final class s_2 {
    public static void a(Object... contents) {
        LogUtils.v(contents);
    }

    public static void c(Object... contents) {
        LogUtils.i(contents);
    }

    public static void f(Object... contents) {
        LogUtils.d(contents);
    }
}
