package utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/** Draws a drawable at a given size (the like icon at 22dp). */
public class ScreenUtilsDrawable {
    public static Drawable scale(Drawable drawable, int width, int height) {
        // The intrinsic size is overridden so layouts that measure the drawable use width and
        // height, not the wrapped drawable's own size.
        Drawable sized = new InsetDrawable(drawable, 0) {
            @Override
            public int getIntrinsicWidth() {
                return width;
            }

            @Override
            public int getIntrinsicHeight() {
                return height;
            }
        };
        // Bounds are set as well, for callers that draw it without setting bounds.
        sized.setBounds(0, 0, width, height);
        return sized;
    }
}
