/*
 * Holds one progress report, bytes written out of total, so it can be posted and passed to a Graph
 * request callback later.
 */
package app.analytics;

import com.facebook.GraphRequest;

public final class ProgressCallbackTask implements Runnable {

    public final GraphRequest.Callback callback;
    public final long bytesWritten;
    public final long totalBytes;

    @Override
    public final void run() {
        // The callback must also implement GraphRequest.OnProgressCallback; any other Callback
        // fails the cast in run with ClassCastException.
        GraphRequest.Callback callback = this.callback;
        long current = this.bytesWritten;
        long total = this.totalBytes;
        ((GraphRequest.OnProgressCallback) callback).onProgress(current, total);
    }

    public ProgressCallbackTask(final GraphRequest.Callback callback, final long bytesWritten,
                                final long totalBytes) {
        this.callback = callback;
        this.bytesWritten = bytesWritten;
        this.totalBytes = totalBytes;
    }
}
