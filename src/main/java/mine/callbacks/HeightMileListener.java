/*
 * Mile save listener for the height dialog fragment. It stores the InfoEditActivity it was built
 * with and declares no methods of its own.
 */
package mine.callbacks;

import com.cylalia.buzzee.mine.dialogfragment.infoedit.HeightMileDialogFragment;
import com.cylalia.buzzee.mine.ui.activity.InfoEditActivity;

public class HeightMileListener implements HeightMileDialogFragment.MileSaveListener {
    public final InfoEditActivity activity;

    public HeightMileListener(InfoEditActivity activity) {
        this.activity = activity;
    }

}
