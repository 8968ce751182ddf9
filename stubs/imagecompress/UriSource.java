// Stand-in (see ImageCompressor): a picture given by a content or file Uri.
package imagecompress;

import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriSource extends ImageSource {
    private final Uri uri;

    public UriSource(ImageCompressor.Builder builder, Uri uri, int index) {
        super(builder, index);
        this.uri = uri;
    }

    @Override
    public String getPath() {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    @Override
    public InputStream open() throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        return builder.context.getContentResolver().openInputStream(uri);
    }
}
