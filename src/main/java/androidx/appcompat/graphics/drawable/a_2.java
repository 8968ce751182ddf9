package androidx.appcompat.graphics.drawable;

import android.graphics.Bitmap;

/**
 * Helpers that the shrinker merged out of the app's code and placed in this package: a thumb's
 * centre from its left edge, and a linear step between two sizes.
 */
public final class a_2 {
    /** x plus the given part (1/parts) of the bitmap's width. */
    public static int c(Bitmap bitmap, int parts, int x) {
        // Integer division: a width of 101 and parts 2 give x + 50.
        return x + bitmap.getWidth() / parts;
    }

    /** (from - to) * fraction + offset. */
    public static float b(float from, float to, float fraction, float offset) {
        // Example: from 10, to 4, fraction 0.5, offset 4 gives 7, halfway from 4 to 10.
        return (from - to) * fraction + offset;
    }
}
