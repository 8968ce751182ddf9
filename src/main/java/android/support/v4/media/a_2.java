package android.support.v4.media;

import android.net.Uri;

import java.io.File;

/** A helper that the shrinker merged out of the app's code: the file Uri of a path. */
public final class a_2 {
    /**
     * The file need not exist; the path is only wrapped.
     */
    public static Uri a(String path) {
        return Uri.fromFile(new File(path));
    }
}
