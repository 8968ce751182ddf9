/*
 * Static helpers shared across the app: null-safe checks, height conversions built on 2.54 cm per
 * inch and 12 inches per foot, a slide-up animation, and a static image-loader slot. imageLoader
 * is the only state, and it lives until clearCache.
 */
package app.common;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.math.BigDecimal;
import java.math.RoundingMode;

import java.util.Collection;

/** The app's null-safe checks of texts and lists. */
public final class CommonUtils {
    /** The loader the camera screen shows its shots with; clearCache drops it when the screen goes. */
    public static app.imageloading.ImageLoader imageLoader;

    public static void clearCache() {
        imageLoader = null;
    }

    public CommonUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        // A text of spaces has a non-zero length, so it does not count as empty here.
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean contentEquals(CharSequence a, CharSequence b) {
        // True when both are null, or when both hold the same characters even if their
        // CharSequence types differ.
        return TextUtils.equals(a, b);
    }

    /** The whole feet in a height of cm centimetres. */
    public static double feetWholePart(double cm, int scale) {
        // Example: 180 / 2.54 = 70.87 inches, / 12 = 5.906, floored to 5 feet.
        return Math.floor(cm / 2.54 / 12);
    }

    /** The inches left over after feetWholePart, rounded half up to scale decimals (may reach 12). */
    public static double feetInchRemainder(double cm, int scale) {
        // Continuing 180 cm: 70.866 minus 60 leaves 10.866 inches, which rounds to 10.9 at scale
        // 1.
        return BigDecimal.valueOf(cm / 2.54 - feetWholePart(cm, scale) * 12).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Inches as feet, rounded half up to scale decimals: 12 inches carry as 1 foot. */
    public static double inchesToFeet(double inches, int scale) {
        // Example: 18 inches / 12 = 1.5, which HALF_UP at scale 0 turns into 2.0.
        return BigDecimal.valueOf(inches / 12).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** A panel sliding up from its own height into place (the chat's input panels). */
    public static Animation createSlideUpAnimation() {
        // Y runs from 1 to 0 of the view's own height, so the view starts one height below its
        // place and ends in place; X does not move.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        return animation;
    }
}
