package app.chat3;

import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Runs on a background thread and deletes the files recorded for each picked media item. It
 * returns nothing.
 */
public class MediaCleanupTask extends ThreadUtils.SimpleTask<Object> {
    public final ArrayList mediaList;

    public MediaCleanupTask(ArrayList list) {
        this.mediaList = list;
    }

    @Override
    public Object doInBackground() {
        ArrayList arrayList = this.mediaList;
        // A null or empty list does nothing; the elements are assumed to be LocalMedia.
        if (arrayList != null && arrayList.size() > 0) {
            for (LocalMedia media : (ArrayList<LocalMedia>) this.mediaList) {
                PictureCropHelper.deleteDirectoryContents(media.f);
                PictureCropHelper.deleteDirectoryContents(media.e);
                PictureCropHelper.deleteDirectoryContents(media.i);
                PictureCropHelper.deleteDirectoryContents(media.d);
                PictureCropHelper.deleteDirectoryContents(media.g);
            }
        }
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
