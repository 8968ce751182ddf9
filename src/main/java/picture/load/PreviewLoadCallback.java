/*
 * Handles the result of loading one preview image for a holder and its media item. A null result
 * sets the fragment's x and brings m, n and every R_2 view to full alpha, but only when x is false
 * and d.N is true. A bitmap is shown on holder.e, while GIF and WebP are reloaded through E0.
 * Missing media dimensions are then copied from the bitmap, and a scale type and target size are
 * chosen. On the first pass, with y, x and B false and d.N set, m runs its start sequence and n
 * fades in.
 */
package picture.load;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.emoji.ImageLoader;

import app.toast.ImageSizeUtil;

import chat.ui.BirthdayValidator;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.adapter.holder.BasePreviewHolder;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.magical.BuildRecycleItemViewParams;
import com.luck.picture.lib.magical.ViewParams;
import com.luck.picture.lib.photoview.PhotoView;

import engine.ImageLoaderContract;

import callback.ImageCallback;

/**
 * 图片加载完成后显示图片, 并在开启预览缩放效果时执行进入动画.
 * <p>
 */
public class PreviewLoadCallback implements ImageCallback {

    public final LocalMedia media;

    public final BasePreviewHolder holder;

    public PreviewLoadCallback(BasePreviewHolder holder, LocalMedia media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onCall(Object result) {
        // result must be a Bitmap or null; any other type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) result;
        String path = media.getAvailablePath();
        if (bitmap == null) {
            PictureSelectorPreviewFragment.h_2 listener = (PictureSelectorPreviewFragment.h_2) holder.g;
            PictureSelectorPreviewFragment fragment = listener.this$0;
            if (!fragment.x && fragment.d.N) {
                fragment.x = true;
                fragment.n.setAlpha(1.0F);
                fragment.m.startNormal(0, 0, false);
                fragment.m.setBackgroundAlpha(1.0F);
                for (int i = 0; i < fragment.R_2.size(); i++) {
                    fragment.R_2.get(i).setAlpha(1.0F);
                }
            }
        } else {
            // The lower-cased path check also catches names such as "A.GIF" whose MIME type does
            // not say gif or webp. Such images skip setImageBitmap.
            if (!BirthdayValidator.isWebp(media.getMimeType()) && !path.toLowerCase().endsWith(".webp")
                    && !path.toLowerCase().endsWith(".gif") && !BirthdayValidator.isGif(media.getMimeType())) {
                holder.e.setImageBitmap(bitmap);
            } else if (PictureSelectionConfig.E0 != null) {
                // 动图交给图片引擎加载
                holder.e.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoaderContract loader = PictureSelectionConfig.E0;
                Context context = holder.itemView.getContext();
                PhotoView photoView = holder.e;
                ((ImageLoader) loader).loadImage(context, path, photoView);
            }
            // Only zero or negative values are filled, so a size already known to the media item
            // is kept.
            if (media.getWidth() <= 0) {
                media.setWidth(bitmap.getWidth());
            }
            if (media.getHeight() <= 0) {
                media.setHeight(bitmap.getHeight());
            }
            ImageView.ScaleType scaleType;
            int width;
            int height;
            // Long images use CENTER_CROP at the holder's a and b_3 size. Other images use
            // FIT_CENTER at the bitmap's own size.
            if (ImageSizeUtil.isLongImage(bitmap.getWidth(), bitmap.getHeight())) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
                width = holder.a;
                height = holder.b_3;
            } else {
                scaleType = ImageView.ScaleType.FIT_CENTER;
                int[] size = holder.c(media);
                // holder.c(media) supplies the size only when the bitmap reports a zero dimension;
                // for example, a 1080×720 bitmap gives width 1080 and height 720.
                boolean hasSize = bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
                width = hasSize ? bitmap.getWidth() : size[0];
                height = hasSize ? bitmap.getHeight() : size[1];
            }
            PictureSelectorPreviewFragment.h_2 listener = (PictureSelectorPreviewFragment.h_2) holder.g;
            PictureSelectorPreviewFragment fragment = listener.this$0;
            // If any of y, x or B is set, no start sequence runs and the image just takes the
            // chosen scale type.
            if (!fragment.y && !fragment.x && !fragment.B) {
                holder.e.setScaleType(fragment.d.N ? ImageView.ScaleType.CENTER_CROP : scaleType);
                if (fragment.d.N) {
                    fragment.x = true;
                    fragment.m.changeRealScreenHeight(width, height, false);
                    // The position is shifted by one when A is set; for example, v = 3 gives 4.
                    int position = fragment.A ? fragment.v + 1 : fragment.v;
                    ViewParams itemViewParams = BuildRecycleItemViewParams.getItemViewParams(position);
                    // With no recorded params, m uses startNormal at the chosen size and all views
                    // go to full alpha. Otherwise m is given the item's left, top, width and
                    // height before start.
                    if (itemViewParams == null) {
                        fragment.m.startNormal(width, height, false);
                        fragment.m.setBackgroundAlpha(1.0F);
                        for (int i = 0; i < fragment.R_2.size(); i++) {
                            fragment.R_2.get(i).setAlpha(1.0F);
                        }
                    } else {
                        fragment.m.setViewParams(itemViewParams.left, itemViewParams.top, itemViewParams.width,
                                itemViewParams.height, width, height);
                        fragment.m.start(false);
                    }
                    // In both cases n fades from 0 to 1 alpha over 50 ms.
                    ObjectAnimator.ofFloat(fragment.n, "alpha", 0.0F, 1.0F).setDuration(50L).start();
                }
            } else {
                holder.e.setScaleType(scaleType);
            }
        }
    }
}
