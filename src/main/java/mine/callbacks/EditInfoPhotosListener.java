/*
 * Drag listener for the info-edit photos adapter. It only holds the InfoEditActivity it was built
 * with and declares no methods of its own.
 */
package mine.callbacks;

import com.cylalia.buzzee.mine.adapter.EditInfoPhotosAdapter;
import com.cylalia.buzzee.mine.ui.activity.InfoEditActivity;

public class EditInfoPhotosListener implements EditInfoPhotosAdapter.DragListener {

    public final InfoEditActivity activity;

    public EditInfoPhotosListener(InfoEditActivity activity) {
        this.activity = activity;
    }

}
