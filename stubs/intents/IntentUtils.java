package intents;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * Stand-in for the intent helper of the camera fork (com.luck.camerax, a copy of PictureSelector's
 * camera module, which Maven does not serve): the path of the output Uri that the camera screen
 * keeps in its intent.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** The output Uri's path, or the Uri itself for a content:// Uri; null when there is none. */
    public static String getOutputPath(Intent intent) {
        Uri uri = intent == null ? null : (Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (uri == null) {
            return null;
        }
        return PictureMimeType.isContent(uri.toString()) ? uri.toString() : uri.getPath();
    }
}
