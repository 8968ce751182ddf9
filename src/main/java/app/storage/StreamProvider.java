/*
 * Keeps one eagerly created instance whose single method picks the stream's source from the path's
 * prefix; the caller owns and must close the returned stream.
 */
package app.storage;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a stored media file for reading, whether it is given as a file path or as a content Uri
 * (pictures chosen from the media store).
 */
public class StreamProvider {

    private static final StreamProvider INSTANCE = new StreamProvider();

    public static StreamProvider getInstance() {
        return INSTANCE;
    }

    public InputStream openInputStream(String path) throws IOException {
        if (path.startsWith("content://")) {
            return Utils.getApp().getContentResolver().openInputStream(Uri.parse(path));
        }
        return new FileInputStream(path);
    }
}
