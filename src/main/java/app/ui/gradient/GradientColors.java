/*
 * Light grey, RGB 245,245,245, used as the far colour of ShimmerDrawer's gradient.
 */
package app.ui.gradient;

import android.graphics.Color;

public class GradientColors {
    public static final int backgroundColor= Color.rgb(245,245,245);
}
