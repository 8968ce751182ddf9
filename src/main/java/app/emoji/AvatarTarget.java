package app.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylalia.buzzee.base.R;

/**
 * Target that applies a result only if the view's id-keyed tag still equals the tag captured at
 * request time. This guards recycled views against late loads. The imageLoader argument is not
 * stored.
 */
public class AvatarTarget extends SimpleTarget {
    public final ImageView view;
    public final String tag;
    public final Context context;

    public AvatarTarget(ImageLoader imageLoader, ImageView view, String tag, Context context) {
        this.view = view;
        this.tag = tag;
        this.context = context;
    }

    /**
     * If the details of the failure can be determined this method will be called.
     *
     * @param errorDrawable An optional {@link Drawable} to display as a placeholder.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // If the view's tag was changed to a non-String, the cast throws.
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
        // Assumes a Drawable request. A bitmap load would fail this cast.
        if (view.getTag(view.getId()) != null && TextUtils.equals(tag, (String) view.getTag(view.getId()))) {
            view.setImageDrawable(resource);
        }
    }
}
