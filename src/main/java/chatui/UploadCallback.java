package chatui;

import com.cylalia.buzzee.appmessage.ui.activity.ReportSubmitActivity;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.config.ImageUploader;

/**
 * The report's pictures are uploaded: the report goes out with their addresses. A failed upload
 * ends the loading and leaves the screen as it was, to try again.
 */
public class UploadCallback implements ImageUploader.ImageUploadListener {
    public final ReportSubmitActivity activity;

    public UploadCallback(ReportSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> urlArrayList, List<LocalMedia> resultList) {
        // urlArrayList holds the uploaded addresses; resultList is not used here.
        activity.submitReport(urlArrayList);
    }

    @Override
    public void onFailure(NetException error) {
        // Only the loading is hidden; the chosen pictures and text stay, so the user can submit
        // again.
        activity.hideLoading();
    }
}
