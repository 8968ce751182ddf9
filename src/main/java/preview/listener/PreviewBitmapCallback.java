/*
 * Image-load callback that shows the bitmap in the preview fragment's photo view. A null result
 * leaves the view unchanged, and a non-Bitmap result throws ClassCastException.
 */
package preview.listener;

import android.graphics.Bitmap;

import com.cylalia.buzzee.common.widget.picture.ui.fragment.PicturePreviewFragment;

import callback.ImageCallback;

public class PreviewBitmapCallback implements ImageCallback {

    public final PicturePreviewFragment fragment;

    public PreviewBitmapCallback(PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (null != bitmap) {
            fragment.photoView.setImageBitmap(bitmap);
        }
    }
}
