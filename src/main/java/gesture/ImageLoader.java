/*
 * Contract for loading an image from a URL into a view, and for cancelling that load.
 */
package gesture;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(String url, ImageView imageView);

    void cancelLoad(String url, ImageView imageView);
}
