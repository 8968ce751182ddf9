/*
 * Holds the media picker's shared selection state in static lists and a current folder, so it
 * lasts for the whole process. Clearing and getting the selection are synchronized on the class,
 * but the count and the first mime type read the list without that lock.
 */
package app.media.picker;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;

public final class SelectedMediaCache {
    public static final ArrayList<LocalMedia> selectedMedias = new ArrayList<>();
    public static final ArrayList<LocalMedia> previewMedias = new ArrayList<>();
    public static final ArrayList<LocalMedia> cameraMedias = new ArrayList<>();
    public static final ArrayList<LocalMediaFolder> folders = new ArrayList<>();
    public static LocalMediaFolder currentFolder;

    public synchronized static void clearSelected() {
        if (selectedMedias.size() > 0) {
            selectedMedias.clear();
        }
    }

    public synchronized static ArrayList<LocalMedia> getSelectedMedias() {
        return selectedMedias;
    }

    public static int getSelectedCount() {
        return selectedMedias.size();
    }

    public static String getFirstMediaMimeType() {
        if (selectedMedias.size() > 0)
            return selectedMedias.get(0).getMimeType();
        // Returns an empty string, not null, when nothing is selected.
        return "";
    }
}
