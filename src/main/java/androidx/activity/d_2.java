package androidx.activity;

import com.cylalia.buzzee.mine.ui.activity.InfoCompleteActivity;

import app.completeinfo.PicUploadCallback;

/**
 * The shrinker's holder of a one-argument Runnable; the selector picks the body. Selector 10 (on
 * the main thread): the profile's photo upload failed, so the page's loading view, shown when the
 * upload started, goes away. Selector 6 (on a pool, once the moment menu's storage permission is
 * granted): its body can't be read from the code (the menu dialog carries no picture), so it does
 * nothing.
 */
public final class d_2 implements Runnable {
    public final Object a;
    public final int c;

    public d_2(Object obj, int i) {
        this.a = obj;
        this.c = i;
    }

    @Override
    public final void run() {
        if (c == 10) {
            PicUploadCallback callback = (PicUploadCallback) a;
            if (callback.fragment.getActivity() instanceof InfoCompleteActivity) {
                ((InfoCompleteActivity) callback.fragment.getActivity()).hideLoading();
            }
        }
    }
}
