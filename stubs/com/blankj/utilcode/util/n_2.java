// Stand-in under the R8 name the app's code uses for utilcode's GsonUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class n_2 {
    public static <T> T a(String json, Class<T> cls) {
        return GsonUtils.fromJson(json, cls);
    }

    public static <T> T b(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    public static String d(Object object) {
        return GsonUtils.toJson(object);
    }
}
