// Stand-in under the R8 name the app's code uses for utilcode's UtilsBridge; hands on to utilcodex.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;

public final class u0_2 {
    /** The activity on top, or null. */
    public static Activity g() {
        return ActivityUtils.getTopActivity();
    }

    /** Whether the context's activity is neither finishing nor destroyed. */
    public static boolean h(Context context) {
        return ActivityUtils.isActivityAlive(context);
    }

    public static boolean j() {
        return AppUtils.isAppForeground();
    }

    public static boolean l() {
        return SDCardUtils.isSDCardEnableByEnvironment();
    }

    public static boolean m(String s) {
        return StringUtils.isSpace(s);
    }
}
