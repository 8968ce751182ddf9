package app.emoji;

import android.content.Context;

/** Screen unit conversions. */
public class DensityUtils {

    /** dp to whole pixels, rounded; e.g. 10 dp at density 2.75 gives 28 px. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** sp (scaled by the user's font size) to whole pixels, rounded. */
    public static int spToPx(Context context, float sp) {
        // For example, 14 sp at a scaledDensity of 3.3 gives 46 px (46.2, rounded).
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
