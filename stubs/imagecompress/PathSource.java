// Stand-in (see ImageCompressor): a picture given by its file path.
package imagecompress;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PathSource extends ImageSource {
    private final String path;

    public PathSource(ImageCompressor.Builder builder, String path, int index) {
        super(builder, index);
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(path);
    }
}
