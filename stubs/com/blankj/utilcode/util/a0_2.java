// Stand-in under the R8 name the app's code uses for the camera's settings store in utilcode's
// package: field a is its SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class a0_2 {
    private static a0_2 instance;

    public final SharedPreferences a;

    private a0_2() {
        a = Utils.getApp().getSharedPreferences("camera_setting", Context.MODE_PRIVATE);
    }

    public static synchronized a0_2 a() {
        if (instance == null) {
            instance = new a0_2();
        }
        return instance;
    }
}
