// Stand-in (see ImageCompressor): names a compressed file; null keeps the compressor's own name.
package imagecompress;

public interface RenameListener {
    default String rename(String filePath) {
        return null;
    }
}
