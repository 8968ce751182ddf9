package callback;

/**
 * Follows one transfer (a media download) to its end: start, progress, then the result or the
 * error. onError hands on to onFailure, the four-value onProgress to onStatusChanged and onStart to
 * onTotalSize, so a subclass overrides whichever name it uses.
 */
public abstract class ResultCallback<T> {

    public void onSuccess(T t) {
    }

    /**
     * A subclass that overrides onError itself skips this forward, and its onFailure is then never
     * called.
     */
    public void onError(String code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(String code, String msg) {
    }

    public void onStart(long totalSize) {
        onTotalSize(totalSize);
    }

    public void onTotalSize(long totalSize) {
    }

    public void onProgress(int progress, long total, long size, Object object) {
        onStatusChanged(progress, total, size, object);
    }

    public void onStatusChanged(int progress, long total, long size, Object object) {
    }

    /**
     * This one-value onProgress forwards nothing; it is apart from the four-value overload above.
     */
    public void onProgress(long progress) {
    }
}
