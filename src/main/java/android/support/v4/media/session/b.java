package android.support.v4.media.session;

import java.util.HashMap;

/**
 * Helpers that the shrinker merged out of the app's code and placed in this package: request
 * parameter maps and a string join.
 */
public final class b {
    /**
     * A new mutable map on each call, so a caller may add more parameters.
     */
    public static HashMap<String, Object> j(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * If key2 equals key1, value2 replaces value1.
     */
    public static HashMap<String, Object> k(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Changes the caller's builder; a null value appends "null".
     */
    public static String h(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
