/*
 * Contract for loading the image at a URL into an ImageView, given a Context.
 */
package app.imageloading;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, String url, ImageView imageView);
}
