// Stand-in under the R8 name the app's code uses for utilcode's CollectionUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

import java.util.List;

public final class d_2 {
    public static List<String> a(String[] items) {
        return CollectionUtils.newArrayList(items);
    }

    /** A new list holding just the one item. */
    public static <T> List<T> b(T item) {
        return CollectionUtils.newArrayList(item);
    }
}
