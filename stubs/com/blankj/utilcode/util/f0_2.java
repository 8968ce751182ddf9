// Stand-in under the R8 name the app's code uses for its text lookup in utilcode's package: a
// string resource, or the downloaded translation stored under its resource name in a.
package com.blankj.utilcode.util;

import android.app.Application;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class f0_2 {
    /** Downloaded translations by key (LanguageManager fills it under a lock on this class). */
    public static final Map<String, String> a = new HashMap<>();

    private static String translated(String key) {
        synchronized (f0_2.class) {
            return a.get(key);
        }
    }

    /** The text of a string resource; a downloaded translation of the same name wins. */
    public static String a(int stringRes) {
        String text = translated(Utils.getApp().getResources().getResourceEntryName(stringRes));
        return TextUtils.isEmpty(text) ? StringUtils.getString(stringRes) : text;
    }

    /** a(stringRes) filled in with the arguments. */
    public static String c(int stringRes, Object... args) {
        return String.format(a(stringRes), args);
    }

    /** The text for a key, or the key itself when no text has that name. */
    public static String d(String key) {
        return e(key, false);
    }

    /**
     * The text for a key: its translation, else the string resource of that name; when neither
     * exists, "" if emptyIfMissing, else the key itself.
     */
    public static String e(String key, boolean emptyIfMissing) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String text = translated(key);
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        Application app = Utils.getApp();
        int id = app.getResources().getIdentifier(key, "string", app.getPackageName());
        if (id != 0) {
            return a(id);
        }
        return emptyIfMissing ? "" : key;
    }

    /** The text for a key, or "" when none exists. */
    public static String f(String key) {
        return e(key, true);
    }
}
