/*
 * Supplies UCrop with Glide-backed image loading. The string variant puts a URL into an ImageView
 * at a fixed 180 by 180 size. The Uri variant decodes a Bitmap bounded by the requested maximum
 * size and hands it to UCrop's listener. Both return without starting a request when the context's
 * activity is no longer alive.
 */
package app.chat3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yalantis.ucrop.UCropImageEngine;

import app.common.CommonUtils;

public class GlideCropImageEngine implements UCropImageEngine {
    public GlideCropImageEngine(PictureCropHelper.ExternalFileProvider cropEngine) {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context)) {
            return;
        }
        Glide.with(context).load(url).override(180, 180).
                into(imageView);
    }

    /**
     * On success the listener gets the decoded Bitmap, and on failure it gets null. A null
     * listener is tolerated in both cases.
     */
    @Override
    public void loadImage(Context context, Uri url, int maxWidth
            , int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context)){
            return;
        }
        Glide.with(context)
                .asBitmap()
                .override(maxWidth, maxHeight)
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }

                    // Nothing is reported when the request is cleared, because the Bitmap was
                    // already handed over in onResourceReady.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (call != null) {
                            call.onCall(null);
                        }
                    }
                });
    }
}
