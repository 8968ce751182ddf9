/*
 * Sets the preview root view's background to black, using the alpha received from SmoothImageView.
 */
package preview.listener;

import com.cylalia.buzzee.common.widget.picture.ui.fragment.PicturePreviewFragment;
import com.ycjiang.previewlibrary.wight.SmoothImageView;

/**
 * 动态改变背景颜色.
 * <p>
 */
public class BackgroundAlphaListener implements SmoothImageView.a_2 {

    public final PicturePreviewFragment fragment;

    public BackgroundAlphaListener(final PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final int alpha) {
        final int alpha255 = 255;
        // The value is clamped to 0..255 and shifted into the top byte over black RGB; for
        // example, 300 gives opaque 0xFF000000, and -5 gives fully transparent black.
        float f = alpha / 255.0F * alpha255;
        final int i = (int) f;
        final int alpha3 = Math.min(alpha255, Math.max(0, i));
        final int color_ = 0x000000;
        final int color = color_ + (alpha3 << 24);
        fragment.rootView.setBackgroundColor(color);
    }
}
