/*
 * Runs one of two deferred actions on the object it was built with, chosen by the int selector.
 * The constructor only stores both values, and all work happens in run, on whatever thread runs
 * it.
 */
package androidx.activity;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.cylalia.buzzee.mine.ui.activity.InfoCompleteActivity;
import com.evrano.moment.view.MomentOperateDialog;
import com.liulishuo.okdownload.DownloadTask;

import app.completeinfo.PicUploadCallback;
import moment.ui2.DownloadCallback;

/**
 * The shrinker's holder of a one-argument Runnable; the selector picks the body. Selector 10 (on
 * the main thread): the profile's photo upload failed, so the page's loading view, shown when the
 * upload started, goes away. Selector 6 (on a pool, once the moment menu's storage permission is
 * granted): the moment's picture is downloaded into the app's pictures folder; DownloadCallback
 * says when it is saved.
 */
public final class d_2 implements Runnable {
    /**
     * The target the selected body casts and acts on: a PicUploadCallback for selector 10, a
     * MomentOperateDialog for selector 6. A mismatched pair fails with ClassCastException in run.
     */
    public final Object a;
    public final int c;

    public d_2(Object obj, int i) {
        this.a = obj;
        this.c = i;
    }

    @Override
    public final void run() {
        // Any selector other than 10 or 6 makes run return without doing anything.
        if (c == 10) {
            PicUploadCallback callback = (PicUploadCallback) a;
            // A detached fragment gives a null activity, which instanceof rejects, so the loading
            // view is hidden only when the page is InfoCompleteActivity.
            if (callback.fragment.getActivity() instanceof InfoCompleteActivity) {
                ((InfoCompleteActivity) callback.fragment.getActivity()).hideLoading();
            }
        } else if (c == 6) {
            MomentOperateDialog dialog = (MomentOperateDialog) a;
            // The dialog's image path is the source handed to the builder, and the target is the
            // app-specific external Pictures directory.
            new DownloadTask.Builder(dialog.momentImagePath, Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                    .build().enqueue(new DownloadCallback());
        }
    }
}
