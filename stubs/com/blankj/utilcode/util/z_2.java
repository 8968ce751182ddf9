// Stand-in under the R8 name the app's code uses for its key-value store holder: field a holds the
// MMKV instance that BaseApplication sets.
package com.blankj.utilcode.util;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public final class z_2 {
    private static final z_2 INSTANCE = new z_2();

    public MMKV a;

    public static z_2 b() {
        return INSTANCE;
    }

    /** The Parcelable stored under key, or null when none is stored or it cannot be read. */
    public <T extends Parcelable> T c(String key, Class<T> cls) {
        return a.decodeParcelable(key, cls, null);
    }
}
