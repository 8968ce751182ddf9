/*
 * View-tap handler on the preview image that closes the preview through the host
 * PicturePreviewActivity.
 */
package preview.listener;

import android.view.View;

import com.cylalia.buzzee.common.widget.picture.ui.PicturePreviewActivity;
import com.cylalia.buzzee.common.widget.picture.ui.fragment.PicturePreviewFragment;
import com.ycjiang.uk.co.senab2.photoview2.d_2;

/**
 * 点击图片把界面关闭.
 * <p>
 */
public class ExitTapListener implements d_2.h_2 {

    public final PicturePreviewFragment fragment;

    public ExitTapListener(final PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(final View view, final float x, final float y) {
        // Exit happens only when photoView.e() returns true; otherwise the tap is ignored. A host
        // that is not a PicturePreviewActivity makes the cast throw.
        if (fragment.photoView.e()) {
            ((PicturePreviewActivity) fragment.getActivity()).exitPreview();
        }
    }
}
