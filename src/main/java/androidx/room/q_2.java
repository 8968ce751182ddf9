package androidx.room;

import com.cylalia.buzzee.mine.ui.activity.InfoCompleteActivity;

import app.completeinfo.PicUploadCallback;

/**
 * Runs on the main thread once the photos of the profile's picture step are uploaded: b is the
 * upload callback, c the uploaded local media; the selector a is 7 for this use.
 */
public final class q_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public q_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        // The page's loading view, shown when the upload started, goes away.
        PicUploadCallback callback = (PicUploadCallback) this.b;
        // A fragment detached in the meantime has no activity, and then nothing is hidden.
        if (callback.fragment.getActivity() instanceof InfoCompleteActivity) {
            ((InfoCompleteActivity) callback.fragment.getActivity()).hideLoading();
        }
    }
}
