// Stand-in (see ImageCompressor): compresses one source off the main thread and reports to the
// compressor's listener on the main thread.
package imagecompress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class CompressRunnable implements Runnable {
    private final ImageCompressor compressor;
    private final Context context;
    private final ImageSource source;

    public CompressRunnable(ImageCompressor compressor, Context context, ImageSource source) {
        this.compressor = compressor;
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        CompressListener listener = compressor.compressListener;
        if (listener == null) {
            return;
        }
        main.post(listener::onStart);
        try {
            File out = compressor.compress(context, source);
            main.post(() -> listener.onSuccess(source.getPath(), out));
        } catch (Exception e) {
            main.post(() -> listener.onError(source.getPath(), e));
        }
    }
}
