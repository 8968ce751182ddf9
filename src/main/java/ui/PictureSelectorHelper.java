/*
 * Takes the picture picker's result for the feedback screen. The chosen list replaces the
 * adapter's photos, then the submit state is recomputed from the new count and the typed text.
 */
package ui;

import com.cylalia.buzzee.appmessage.databinding.ActivityFeedbackBinding;
import com.cylalia.buzzee.appmessage.ui.activity.FeedbackActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/** The pictures chosen for the feedback replace those shown; the count and submit button follow. */
public class PictureSelectorHelper implements OnResultCallbackListener<LocalMedia> {
    public final FeedbackActivity activity;

    public PictureSelectorHelper(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        activity.photosAdapter.setPhotos(result);
        // This runs after setPhotos, so the count read back is the new one. A cancel leaves photos
        // and state untouched.
        activity.updateSubmitState(activity.photosAdapter.getSelectedPhotos().size(),
                ((ActivityFeedbackBinding) activity.binding).inContent.edReportContent.getText().toString());
    }

    @Override
    public void onCancel() {
    }
}
