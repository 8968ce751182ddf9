// Stand-in under the R8 name the app's code uses for utilcode's Utils; hands on to utilcodex.
package com.blankj.utilcode.util;

import android.app.Application;

public final class q0_2 {
    public static Application a() {
        return Utils.getApp();
    }

    public static void b(Application app) {
        Utils.init(app);
    }
}
