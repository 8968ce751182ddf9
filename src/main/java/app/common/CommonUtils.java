package app.common;

import android.text.TextUtils;

import java.util.Collection;

/** The app's null-safe checks of texts and lists. */
public final class CommonUtils {
    /** The loader the camera screen shows its shots with; clearCache drops it when the screen goes. */
    public static app.imageloading.ImageLoader imageLoader;

    public static void clearCache() {
        imageLoader = null;
    }

    private CommonUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean contentEquals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }
}
