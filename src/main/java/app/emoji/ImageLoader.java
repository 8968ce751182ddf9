/*
 * Loads images with Glide into image views, callbacks and text-view icons, and sizes pictures to
 * display limits. Every loader except loadCompoundIcon returns without doing anything when the
 * network check fails, so the view keeps whatever it showed before. Avatar loads record the
 * requested source in the view's keyed tag, keyed by the view id, and the avatar target applies a
 * result only while its URL still matches that tag. loadScaledDrawable chains calcImageViewSize, a
 * size-limited Glide request, setImageViewSize and setImageMask.
 */
package app.emoji;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.o_2;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.wear_data.WearData;

import callback.ImageCallback;
import contract.ImageLoaderContract;
import network.NetworkUtils2;

public class ImageLoader implements ImageLoaderContract {
    /**
     * 在资源路径前拼接资源域名，得到完整的资源地址
     */
    public static String getResourceUrl(String picUrl) {
        // Plain concatenation with no separator added: a domain ending in "/" plus "a.png" gives
        // the domain followed by "a.png", and a null picUrl is appended as the text "null".
        String realUrl = WearData.getInstance().getAppSession().getAppConfigBean().getResourceDomain() + picUrl;
        return realUrl;
    }

    public static ImageLoader instance;

    /**
     * The instance is created lazily on the first call; the second null check inside the lock
     * stops two threads that both saw null from each creating one.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Fits an image's pixel size into limits given in dp. Square images above 140dp clamp to
     * 140dp, those under 92dp grow to 92dp, and sizes in between are kept. Wider images use a
     * 210dp width limit when at least twice as wide as tall, and 140dp otherwise. They are scaled
     * down to the limit when above it, up to half the limit when below half, and kept as they are
     * in between. Taller images do the same on their height against 184dp, keeping the aspect
     * ratio.
     */
    @NonNull
    public static int[] calcImageViewSize(@NonNull Context context, int width, int height) {
        double ratio = 1;
        int imageWidth = width;
        int imageHeight = height;
        if (imageWidth == imageHeight) {
            if (width > DensityUtils.dp2px(context, 140f)) {
                imageWidth = DensityUtils.dp2px(context, 140f);
                imageHeight = DensityUtils.dp2px(context, 140f);
            } else if (width < DensityUtils.dp2px(context, 184f) / 2) {
                imageWidth = DensityUtils.dp2px(context, 92);
                imageHeight = DensityUtils.dp2px(context, 92);
            }
        } else if (imageWidth > imageHeight) {
            float lengthLimit;
            // Example, if 210dp is 420 px: an 840x300 image has a ratio of 2.8, so the limit is
            // 420 px, the ratio becomes 0.5 and the result is 420x150.
            if ((double) imageWidth / imageHeight >= 2) {
                lengthLimit = 210f;
            } else lengthLimit = 140f;
            if (imageWidth > DensityUtils.dp2px(context, lengthLimit)) {
                ratio = (double) DensityUtils.dp2px(context, lengthLimit) / imageWidth;
            } else if (imageWidth < DensityUtils.dp2px(context, lengthLimit) / 2) {
                ratio = DensityUtils.dp2px(context, lengthLimit) / 2.0 / imageWidth;
            }
            imageWidth = (int) (imageWidth * ratio);
            imageHeight = (int) (imageHeight * ratio);
        } else {
            // Example, if 184dp is 368 px: a 60x92 image sits exactly at half the limit, which is
            // 184, but is below it only if shorter, so 60x91 stays and a 60x90 image gets ratio
            // 184/90; a 200x736 image gets 0.5 and becomes 100x368.
            if (imageHeight > DensityUtils.dp2px(context, 184f)) {
                ratio = (double) DensityUtils.dp2px(context, 184f) / imageHeight;
            } else if (imageHeight < DensityUtils.dp2px(context, 184f) / 2) {
                ratio = (double) (DensityUtils.dp2px(context, 184f) / 2) / imageHeight;
            }
            LogUtils.i(ratio, imageHeight, DensityUtils.dp2px(context, 184f));
            imageWidth = (int) (imageWidth * ratio);
            imageHeight = (int) (imageHeight * ratio);
        }
        LogUtils.d("getChangeImageViewSize__imageWidth: " + imageWidth + ", imageHeight: " + imageHeight);
        return new int[]{imageWidth, imageHeight};
    }

    @Override
    public void loadRoundedImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, int totalWidth, int totalHeight, int radius) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().placeholder(R.drawable.ps_adapter_item_bgprimary_radius_12_placeholder);
        // A nonzero radius replaces the crop with CenterCrop followed by RoundedCorners, in that
        // order, so the corners are cut on the already cropped bitmap.
        if (radius != 0) {
            requestBuilder.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        requestBuilder.into(imageView);
    }

    @Override
    public void loadResourceAvatar(@NonNull Context context, @NonNull int avatarResource, @NonNull ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        // The keyed tag holds the resource id as text and overwrites any avatar URL stored there.
        // A pending loadAvatar target on the same view then sees a mismatch and drops its result.
        String avatarUrl = "" + avatarResource;
        imageView.setTag(imageView.getId(), avatarUrl);
        Glide.with(context).load(avatarResource).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(context.getResources().getDrawable(R.drawable.default_avatar)).into(imageView);
    }

    @Override
    public void loadAvatar(@NonNull Context context, @NonNull String avatarUrl, @NonNull ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        // A null URL becomes the empty string, so the tag and the later TextUtils comparisons
        // always work on a non-null string.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = "";
        }
        // AvatarTarget compares against this keyed tag when a result arrives. A later call on the
        // same view, as in a reused list row, replaces it and so invalidates the earlier request.
        imageView.setTag(imageView.getId(), avatarUrl);
        boolean needClearPlaceHolder = true;
        // This reads the view's unkeyed tag, a separate slot from the keyed one just set; the
        // default avatar is shown at once unless that unkeyed tag already equals the URL.
        if (imageView.getTag() != null && TextUtils.equals(avatarUrl, (String) imageView.getTag())) {
            needClearPlaceHolder = false;
        }
        if (needClearPlaceHolder) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_avatar));
        }

        // Applies the loaded drawable, or the default avatar on failure, only while the view's
        // keyed tag still equals the URL the target was built with; its view, tag and context are
        // fixed at construction.
        class AvatarTarget extends SimpleTarget {
            ImageView view;
            String tag;
            Context context;

            public AvatarTarget(ImageView view, String tag, Context context) {
                this.view = view;
                this.tag = tag;
                this.context = context;
            }

            /**
             * If the details of the failure can be determined this method will be called.
             *
             * @param errorDrawable   An optional {@link Drawable} to display as a placeholder.
             */
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (view.getTag(view.getId()) != null && TextUtils.equals(tag, (String) view.getTag(view.getId()))) {
                    view.setImageDrawable(context.getResources().getDrawable(R.drawable.default_avatar));
                }
            }

            /**
             * A resource has successfully loaded.
             *
             * @param dataObj    The loaded resource.
             * @param transition A one-time use animation, or null if no animation should be allowed.
             */
            @Override
            public void onResourceReady(@NonNull Object dataObj, @Nullable Transition transition) {
                Drawable resource = (Drawable) dataObj;
                if (view.getTag(view.getId()) != null && TextUtils.equals(tag, (String) view.getTag(view.getId()))) {
                    view.setImageDrawable(resource);
                }
            }
        }


        // With a custom target in place of the view, the view is changed only by the two callbacks
        // above and by the default avatar set earlier.
        Glide.with(context).load(avatarUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(context.getResources().getDrawable(R.drawable.default_avatar)).into(new AvatarTarget(imageView, avatarUrl, context));

    }

    @Override
    public void loadThumbnail(@NonNull Context context, @NonNull String videoThumbnail, @NonNull ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        // The thumbnail is decoded at 200x200 px and center-cropped, and since no disk cache
        // strategy is given, Glide's default caching applies.
        Glide.with(context).load(videoThumbnail)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull String imageUrl, @NonNull ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }

        // No transform is requested, so Glide follows the ImageView's own scale type when fitting
        // the photo.
        Glide.with(context).load(imageUrl).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(context.getResources().getDrawable(R.drawable.default_pager_photo)).into(imageView);
    }

    @Override
    public void loadBitmap(Context context, String url, int width, int height, ImageCallback<Bitmap> imageCallback) {
        // A null context, an empty URL or a missing network returns without calling the callback
        // at all, so callers cannot count on always hearing back.
        if (context == null || TextUtils.isEmpty(url) || !NetworkUtils2.isAvailable(context)) {
            return;
        }
        // The bitmap is decoded at width by height pixels and center-cropped; the error drawable
        // reaches onLoadFailed, which reports only null.
        Glide.with(context).asBitmap().override(width, height).
                load(url).
                centerCrop().error(context.getResources().getDrawable(R.drawable.default_pager_photo)).into(new CustomTarget() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure is reported as a null bitmap, and a null callback is skipped.
                if (imageCallback != null) {
                    imageCallback.onCall(null);
                }
            }

            @Override
            public void onResourceReady(@NonNull Object imgObj, @Nullable Transition transition) {
                Bitmap bitmap = (Bitmap) imgObj;
                if (imageCallback != null) {
                    imageCallback.onCall(bitmap);
                }
            }
        });
    }

    /**
     * 加载图片并设置为文本左侧的图标
     */
    @Override
    public void loadCompoundIcon(Context context, AppCompatTextView ivheader, String avatarPic) {
        // Unlike the other loaders there is no network check here, and on failure the text view
        // keeps its current icons.
        Glide.with(context).load(avatarPic).into(new CustomTarget() {
            /**
             * A resource has successfully loaded.
             *
             * @param resource   The loaded resource.
             * @param transition A one-time use animation, or null if no animation should be allowed.
             */
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                Drawable drawable = (Drawable) resource;
                // These bounds size the icon to 20dp, and setCompoundDrawables keeps them as
                // they are.
                drawable.setBounds(0, 0, DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 20));
                ivheader.setCompoundDrawables(drawable, null, null, null);
            }

            /**
             * The current {@link Drawable} will be made unavailable, and the {@link Target}
             * will not receive any further callbacks.
             *
             * @param placeholder The placeholder to place for a while.
             */
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

    }

    @Override
    public void loadScaledDrawable(@NonNull Context context, @NonNull String avatarResource, @NonNull ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }

        // o_2.e returns an int array whose first two entries are taken as the source width and
        // height.
        int[] baseSize = o_2.e(avatarResource);
        // The size from calcImageViewSize is used twice: as Glide's decode size and as the view's
        // layout size once the image arrives.
        int[] size = calcImageViewSize(context, baseSize[0], baseSize[1]);

        Glide.with(context).asDrawable().load(avatarResource).diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(size[0], size[1]).into(new SimpleTarget() {

            /**
             * A resource has successfully loaded.
             *
             * @param resource   The loaded resource.
             * @param transition A one-time use animation, or null if no animation should be allowed.
             */
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                Drawable drawable = (Drawable) resource;
                // Layout size, image and mask are applied in this order because setImageMask reads
                // back the drawable that was just set on the view.
                setImageViewSize(size[0], size[1], imageView);
                imageView.setImageDrawable(drawable);
                setImageMask(imageView);
            }
        });
    }

    private void setImageViewSize(int width, int height, ImageView imageView) {
        // Assumes the view already has layout params, that is, it sits in a parent layout. The
        // params are edited in place and set again so the view requests a new layout.
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    private void setImageMask(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // A ColorStateList matches the first state set that fits, and the empty set matches any
        // state, so it must stay last or pressed and selected would never apply.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed}, // 按下默认状态
                new int[]{android.R.attr.state_selected}, // 选中值状态
                new int[]{},
        };
        // Pressed and selected share a partly transparent dark tint; the default color has zero
        // alpha, so in the normal state the image shows untinted.
        int[] colors = new int[]{
                0x4D25252D,
                0x4D25252D,
                0x00000000,
        };
        ColorStateList colorList = new ColorStateList(states, colors);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(states[0], drawable);
        stateListDrawable.addState(states[1], drawable);
        stateListDrawable.addState(states[2], drawable);
        // The copy taken from the constant state is wrapped and mutated, so it gets its own state
        // and the tint does not leak to other drawables that share it.
        Drawable drawable1 = stateListDrawable.getConstantState() != null ? stateListDrawable.getConstantState().newDrawable() : stateListDrawable;
        drawable1 = DrawableCompat.wrap(drawable1).mutate();
        // 可用于设置蒙层颜色
        DrawableCompat.setTintMode(drawable1, PorterDuff.Mode.SRC_ATOP); // 蒙层默认模式
        DrawableCompat.setTintList(drawable1, colorList); // 设置蒙层颜色
        imageView.setImageDrawable(drawable1);

    }


}
