// Stand-in for PictureSelector 3.0's selector entry (3.11.1, the served version, keeps its own one
// package-private): the activity that a selection starts from.
package m3;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class PictureSelectorContext {
    private final WeakReference<Activity> activity;

    public PictureSelectorContext(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity.get();
    }
}
