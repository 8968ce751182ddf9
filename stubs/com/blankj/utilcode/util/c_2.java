// Stand-in under the R8 name the app's code uses for utilcode's AppUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

public final class c_2 {
    public static String b() {
        return AppUtils.getAppVersionName();
    }

    public static boolean d() {
        return AppUtils.isAppDebug();
    }
}
