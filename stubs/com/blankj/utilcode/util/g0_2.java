// Stand-in under the R8 name the app's code uses for utilcode's StringUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

public final class g0_2 {
    public static String b(int stringRes) {
        return StringUtils.getString(stringRes);
    }

    /** isSpace: null, empty or whitespace only (the callers treat a blank text as none). */
    public static boolean c(CharSequence s) {
        return StringUtils.isSpace(s == null ? null : s.toString());
    }

    public static boolean d(String s) {
        return StringUtils.isTrimEmpty(s);
    }

    /** id without its trailing suffix (the bare user id of an IM address). */
    public static String e(String id, String suffix) {
        if (id == null || suffix == null || suffix.isEmpty() || !id.endsWith(suffix)) {
            return id;
        }
        return id.substring(0, id.length() - suffix.length());
    }
}
