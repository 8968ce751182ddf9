/*
 * Image-load callback that puts the bitmap on the video player's poster image. A null result
 * leaves the poster unchanged, and a non-Bitmap result throws ClassCastException.
 */
package preview.listener;

import android.graphics.Bitmap;

import com.cylalia.buzzee.common.widget.picture.ui.fragment.VideoPreviewFragment;

import callback.ImageCallback;

public class PosterBitmapCallback implements ImageCallback {

    public final VideoPreviewFragment fragment;

    public PosterBitmapCallback(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (null != bitmap) {
            fragment.videoPlayer.posterImageView.setImageBitmap(bitmap);
        }
    }
}
