/*
 * View-tap handler that ignores every tap; its constructor takes the preview fragment but keeps no
 * reference to it.
 */
package preview.listener;

import android.view.View;

import com.cylalia.buzzee.common.widget.picture.ui.fragment.PicturePreviewFragment;
import com.ycjiang.uk.co.senab2.photoview2.d_2;

public class NoopTapListener implements d_2.h_2 {
    public NoopTapListener(final PicturePreviewFragment fragment) {
    }

    @Override
    public void onViewTap(final View view, final float x, final float y) {
        //ignore
    }
}
