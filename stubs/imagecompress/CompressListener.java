// Stand-in (see ImageCompressor): the results of a compression, on the main thread; the source is
// the key given as the source's path.
package imagecompress;

import java.io.File;

public interface CompressListener {
    default void onStart() {
    }

    default void onSuccess(String source, File file) {
    }

    default void onError(String source, Throwable e) {
    }
}
