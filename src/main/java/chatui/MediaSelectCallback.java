/*
 * Takes the picker's result for the report screen and hands the new picture list to the screen's
 * adapter.
 */
package chatui;

import com.cylalia.buzzee.appmessage.ui.activity.ReportSubmitActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/** The pictures chosen for a report replace those shown; the count and submit button follow. */
public class MediaSelectCallback implements OnResultCallbackListener<LocalMedia> {
    public final ReportSubmitActivity activity;

    public MediaSelectCallback(ReportSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        activity.photosAdapter.setPhotos(result);
        // The count is read back from the adapter after setPhotos rather than from result, and it
        // goes along with the current report text, so the submit state takes both into account.
        activity.updateSubmitState(activity.photosAdapter.getSelectedPhotos().size(),
                activity.getBinding().inContent.edReportContent.getText().toString());
    }

    /**
     * A cancelled pick leaves the pictures on screen unchanged.
     */
    @Override
    public void onCancel() {
    }
}
