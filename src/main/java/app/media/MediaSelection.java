/*
 * Pairs a selected flag with a list of LocalMedia items; the empty constructor leaves medias null
 * and selected false.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class MediaSelection {

    public boolean selected;

    public ArrayList<LocalMedia> medias;

    public MediaSelection() {
    }

    public MediaSelection(boolean selected, ArrayList<LocalMedia> medias) {
        this.selected = selected;
        this.medias = medias;
    }
}
