// Stand-in under the R8 name the app's code uses for utilcode's ImageUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;

public final class o_2 {
    /** The middle part of src with width : height = widthPart : heightPart. */
    public static Bitmap a(Bitmap src, int heightPart, int widthPart, boolean recycle) {
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = (int) ((long) w * heightPart / widthPart);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * widthPart / heightPart);
        }
        return ImageUtils.clip(src, (w - cw) / 2, (h - ch) / 2, cw, ch, recycle);
    }

    /** The clockwise rotation in degrees that the EXIF orientation asks for. */
    public static int b(ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    public static Bitmap c(int drawableRes) {
        return ImageUtils.getBitmap(drawableRes);
    }

    public static Bitmap d(String path) {
        return ImageUtils.getBitmap(path);
    }

    /** Width and height of the image file, without decoding it. */
    public static int[] e(String path) {
        return ImageUtils.getSize(path);
    }

    public static boolean g(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return ImageUtils.save(bitmap, file, format, quality, recycle);
    }

    public static File h(Bitmap bitmap, Bitmap.CompressFormat format) {
        return ImageUtils.save2Album(bitmap, format);
    }
}
