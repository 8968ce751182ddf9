// Stand-in under the R8 name the app's code uses for utilcode's ObjectUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

public final class u_2 {
    public static boolean a(Object o1, Object o2) {
        return ObjectUtils.equals(o1, o2);
    }

    public static boolean b(Object o) {
        return ObjectUtils.isEmpty(o);
    }
}
