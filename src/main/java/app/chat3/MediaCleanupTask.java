/*
 * Background task that, for each LocalMedia in the given list, passes its cut, compress, sandbox,
 * original and watermark paths to PictureCropHelper.deleteDirectoryContents. It returns null and
 * does nothing on success.
 */
package app.chat3;

import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class MediaCleanupTask extends ThreadUtils.SimpleTask<Object> {
    public final ArrayList mediaList;

    public MediaCleanupTask(ArrayList list) {
        this.mediaList = list;
    }

    @Override
    public Object doInBackground() {
        ArrayList arrayList = this.mediaList;
        // A null or empty list skips all work.
        if (arrayList != null && arrayList.size() > 0) {
            // The raw list is cast during iteration, so every element must be a LocalMedia or a
            // ClassCastException is thrown.
            for (LocalMedia media : (ArrayList<LocalMedia>) this.mediaList) {
                PictureCropHelper.deleteDirectoryContents(media.getCutPath());
                PictureCropHelper.deleteDirectoryContents(media.getCompressPath());
                PictureCropHelper.deleteDirectoryContents(media.getSandboxPath());
                PictureCropHelper.deleteDirectoryContents(media.getOriginalPath());
                PictureCropHelper.deleteDirectoryContents(media.getWatermarkPath());
            }
        }
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
