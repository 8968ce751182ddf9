// Stand-in for the Luban-like image compressor the app bundled (not served on Maven Central): scales
// each picture down (power-of-two sampling to a long side of at most 1280 px) and re-encodes it as
// JPEG into the target folder; pictures under the threshold (KB) are handed back as they are.
package imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressor {
    public final List<ImageSource> sources;
    public final String targetDir;
    public final int compressThreshold;
    public final RenameListener renameListener;
    public final CompressListener compressListener;

    public ImageCompressor(Builder builder, Object unused) {
        sources = builder.sources;
        targetDir = builder.targetDir;
        compressThreshold = builder.compressThreshold;
        renameListener = builder.renameListener;
        compressListener = builder.compressListener;
    }

    /** Compresses one source; returns the file to use in its place. */
    public File compress(Context context, ImageSource source) throws IOException {
        File original = new File(source.getPath());
        if (original.isFile() && original.length() <= compressThreshold * 1024L) {
            return original;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = source.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source.getPath());
        }
        String name = renameListener != null ? renameListener.rename(source.getPath()) : null;
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + "_" + source.index + ".jpg";
        }
        File dir = new File(TextUtils.isEmpty(targetDir) ? context.getCacheDir().getPath() : targetDir);
        dir.mkdirs();
        File out = new File(dir, name);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {
        public final Context context;
        public final List<ImageSource> sources = new ArrayList<>();
        public String targetDir;
        public int compressThreshold = 100;
        public RenameListener renameListener;
        public CompressListener compressListener;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
