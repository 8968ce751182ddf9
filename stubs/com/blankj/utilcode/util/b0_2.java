// Stand-in under the R8 name the app's code uses for utilcode's ScreenUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

public final class b0_2 {
    public static int a() {
        return ScreenUtils.getScreenHeight();
    }

    public static int b() {
        return ScreenUtils.getScreenWidth();
    }

    public static int c() {
        return ScreenUtils.getAppScreenHeight();
    }

    public static int d() {
        return ScreenUtils.getAppScreenWidth();
    }
}
