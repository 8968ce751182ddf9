/*
 * Tap listener whose b() closes the preview through the host PicturePreviewActivity, but only when
 * fragment.photoView.e() returns true.
 */
package preview.listener;

import android.view.View;

import com.cylalia.buzzee.common.widget.picture.ui.PicturePreviewActivity;
import com.cylalia.buzzee.common.widget.picture.ui.fragment.PicturePreviewFragment;
import com.ycjiang.uk.co.senab2.photoview2.d_2;

public class ActivityTapListener implements d_2.e_2 {

    public final PicturePreviewFragment fragment;

    public ActivityTapListener(final PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * a() does nothing.
     */
    @Override
    public void a() {
    }

    /**
     * The view and the tap coordinates are not used.
     */
    @Override
    public void b(View view, float x, float y) {
        if (fragment.photoView.e()) {
            ((PicturePreviewActivity) fragment.getActivity()).exitPreview();
        }
    }
}
