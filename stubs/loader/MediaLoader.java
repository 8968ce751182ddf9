// Stand-in for ZoomPreviewPicture's image loader interface (not served; the app keeps its copy of the
// library's loader holder in app.preview.listener): what an app gives the preview to load pictures.
package loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface MediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView, Target target);

    void onStop(Fragment context);

    void clearMemory(Context context);

    /** Told when the picture has loaded or failed. */
    interface Target {
        void onResourceReady();

        void onLoadFailed(Drawable errorDrawable);
    }
}
