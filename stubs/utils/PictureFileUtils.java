package utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * Stand-in for the file helper of the camera fork (com.luck.camerax, a copy of PictureSelector's
 * camera module, which Maven does not serve): makes the files the camera writes its shots to and
 * deletes them again; the camera-file naming is PictureSelector's own.
 */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** Deletes a shot given as a file path or a content:// Uri; an empty path does nothing. */
    public static void deleteFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isContent(path)) {
            context.getContentResolver().delete(Uri.parse(path), null, null);
        } else {
            new File(path).delete();
        }
    }

    /** A new file in the app's own pictures (or movies) folder, named by the time. */
    public static File createOutputFile(Context context, boolean isVideo) {
        File dir = context.getExternalFilesDir(isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, "CAMERA_" + System.currentTimeMillis() + (isVideo ? ".mp4" : ".jpg"));
    }

    public static File createCameraFile(Context context, int chooseMode, String fileName, String format, String outCameraDirectory) {
        return com.luck.picture.lib.utils.PictureFileUtils.createCameraFile(context, chooseMode, fileName, format, outCameraDirectory);
    }

    public static boolean isContent(String path) {
        return PictureMimeType.isContent(path);
    }
}
