// Stand-in under the R8 name the app's code uses for utilcode's ColorUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class f_2 {
    public static int a(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }

    public static ColorStateList b(int colorRes) {
        return ContextCompat.getColorStateList(Utils.getApp(), colorRes);
    }
}
