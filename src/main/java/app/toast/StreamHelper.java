package app.toast;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams in finally blocks: a null stream is skipped and a failing close is only printed.
 */
public class StreamHelper {

    /**
     * An IOException from close is swallowed, so it cannot replace an exception already leaving
     * the try.
     */
    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
