// Stand-in (see ImageCompressor): a picture given as a File.
package imagecompress;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileSource extends ImageSource {
    private final File file;

    public FileSource(ImageCompressor.Builder builder, File file, int index) {
        super(builder, index);
        this.file = file;
    }

    @Override
    public String getPath() {
        return file.getAbsolutePath();
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }
}
