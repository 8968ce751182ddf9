package android.support.v4.media;

import com.cylalia.buzzee.wear_data.WearData;

/**
 * Helpers that the shrinker merged out of the app's code and placed in this package: the signed-in
 * user's id and string joins.
 */
public final class b {
    /** The signed-in user's id. */
    public static String b() {
        // Needs a signed-in session: each step is dereferenced without a null check.
        return WearData.getInstance().getUserSession().getUserInfoBean().getUserId();
    }

    public static String e(String first, Object second) {
        // A null second gives the text "null".
        return first + second;
    }

    public static StringBuilder j(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The caller's builder is changed; its whole text is returned.
     */
    public static String h(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
