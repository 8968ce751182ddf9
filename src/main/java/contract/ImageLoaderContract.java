/*
 * Declares the image loading the app's screens call: each method takes a Context and a source
 * (URL, resource id or path), and either fills a view or, for loadBitmap, hands the result to a
 * callback.
 */
package contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import callback.ImageCallback;

/** The app's image loading (app.emoji.ImageLoader): avatars, photos, thumbnails and icons. */
public interface ImageLoaderContract {
    /**
     * totalWidth and totalHeight give the target size and radius the corner rounding.
     */
    void loadRoundedImage(Context context, String url, ImageView imageView, int totalWidth, int totalHeight, int radius);

    void loadResourceAvatar(Context context, int avatarResource, ImageView imageView);

    void loadAvatar(Context context, String avatarUrl, ImageView imageView);

    void loadThumbnail(Context context, String videoThumbnail, ImageView imageView);

    void loadPhoto(Context context, String imageUrl, ImageView imageView);

    /**
     * Delivers the Bitmap to imageCallback instead of a view, at width by height.
     */
    void loadBitmap(Context context, String url, int width, int height, ImageCallback<Bitmap> imageCallback);

    void loadCompoundIcon(Context context, AppCompatTextView textView, String iconUrl);

    void loadScaledDrawable(Context context, String url, ImageView imageView);
}
