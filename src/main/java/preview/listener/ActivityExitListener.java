/*
 * Callback for SmoothImageView.b whose a() closes the preview by calling exitPreview on the
 * fragment's host activity. The host must be a PicturePreviewActivity, or the cast throws
 * ClassCastException.
 */
package preview.listener;

import com.cylalia.buzzee.common.widget.picture.ui.PicturePreviewActivity;
import com.cylalia.buzzee.common.widget.picture.ui.fragment.PicturePreviewFragment;
import com.ycjiang.previewlibrary.wight.SmoothImageView;

/**
 * 关闭预览界面.
 * <p>
 */
public class ActivityExitListener implements SmoothImageView.b {
    public final PicturePreviewFragment fragment;

    public ActivityExitListener(final PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        ((PicturePreviewActivity) fragment.getActivity()).exitPreview();
    }
}
