/*
 * Starts a preview's enter transform after layout: on the first global layout pass it detaches
 * itself, takes the fragment stored in activity.d at activity.b_3, and, if that fragment has a
 * SmoothImageView, attaches a transform listener, sets the view's status to STATE_IN and
 * invalidates it.
 */
package app.preview.listener;

import android.view.ViewTreeObserver;

import com.ycjiang.previewlibrary.GPreviewActivity;
import com.ycjiang.previewlibrary.view.BasePhotoFragment;
import com.ycjiang.previewlibrary.wight.SmoothImageView;

import transform.PreviewTransformListener;

/**
 * 全局layout监听
 */
public class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GPreviewActivity activity;

    public PreviewLayoutListener(GPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so later layout passes do not set up the transform again.
        activity.e.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        BasePhotoFragment onExitFragment = activity.d.get(activity.b_3);
        if (null != onExitFragment) {
            SmoothImageView mImageView;
            if ((mImageView = onExitFragment.a) != null) {
                mImageView.setOnTransformListener(new PreviewTransformListener(onExitFragment));
                // start the enter transformation
                mImageView.k = true;
                mImageView.d = SmoothImageView.Status.STATE_IN;
                mImageView.invalidate();
            }
        }
    }
}
