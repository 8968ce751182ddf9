// Stand-in (see ImageCompressor): one picture to compress, with its position in the caller's list.
package imagecompress;

import java.io.IOException;
import java.io.InputStream;

public abstract class ImageSource {
    public final ImageCompressor.Builder builder;
    public final int index;

    protected ImageSource(ImageCompressor.Builder builder, int index) {
        this.builder = builder;
        this.index = index;
    }

    public abstract String getPath();

    public abstract InputStream open() throws IOException;
}
