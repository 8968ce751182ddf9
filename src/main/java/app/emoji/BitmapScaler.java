/*
 * Rasterizes a drawable into a bitmap at its intrinsic size, then resamples that bitmap to the
 * requested pixel size and wraps the result in a new BitmapDrawable.
 */
package app.emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapScaler {
    public static Drawable scaleDrawable(Drawable drawable, int width, int height) {
        int mDrawableWidth = drawable.getIntrinsicWidth();
        int mDrawableHeight = drawable.getIntrinsicHeight();
        int bmpWidth = drawable.getIntrinsicWidth();
        int bmpHeight = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 so their alpha survives; opaque ones use RGB_565,
        // which has no alpha channel.
        Bitmap.Config configBmp = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, configBmp);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bmpWidth, bmpHeight);
        drawable.draw(canvas);
        Matrix matrix = new Matrix();
        // Each scale factor is target size over intrinsic size, so a 100x50 drawable scaled to
        // 200x200 gives 2.0 and 4.0; the filter flag below smooths the resampling.
        float scaleWidth = ((float) width / mDrawableWidth);
        float scaleHeight = ((float) height / mDrawableHeight);
        matrix.postScale(scaleWidth, scaleHeight);
        bitmap = Bitmap.createBitmap(bitmap,
                0, 0, mDrawableWidth, mDrawableHeight, matrix, true);
        Drawable newbmpDrawable = new BitmapDrawable(null, bitmap);
        return newbmpDrawable;
    }
}
