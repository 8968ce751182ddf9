package ui;

import com.cylalia.buzzee.appmessage.ui.activity.FeedbackActivity;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.config.ImageUploader;

/**
 * The feedback's pictures are uploaded: the feedback goes out with their addresses. A failed upload
 * ends the loading and leaves the screen as it was, to try again.
 */
public class FeedbackUploadCallback implements ImageUploader.ImageUploadListener {
    public final FeedbackActivity activity;

    public FeedbackUploadCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> urlArrayList, List<LocalMedia> resultList) {
        // The resultList is not read; only the uploaded addresses go into the feedback.
        activity.submitFeedback(urlArrayList);
    }

    @Override
    public void onFailure(NetException error) {
        // Only the loading ends here. The chosen pictures stay, so the user can submit again.
        activity.hideLoading();
    }
}
