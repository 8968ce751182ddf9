package chatui;

import com.cylalia.buzzee.appmessage.adapter.ReportPhotosAdapter;
import com.cylalia.buzzee.appmessage.ui.activity.ReportSubmitActivity;
import com.cylalia.buzzee.common.widget.dialog.PicSelectBottomDialog;
import com.luck.picture.lib.entity.LocalMedia;

import app.chat3.PictureCropHelper;

/**
 * The report's pictures: the add cell asks camera or album (the picker keeps what is already
 * chosen and gives the new selection to the screen's mediaPicker), a picture opens the preview,
 * and a removal updates the count and the submit button.
 */
public class PhotoSelectListener implements ReportPhotosAdapter.ReportPhotosListener, PicSelectBottomDialog.PicSelectListener {
    public final ReportSubmitActivity activity;

    public PhotoSelectListener(ReportSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // A new dialog on each tap; the activity's field holds the latest one.
        activity.picSelectDialog = new PicSelectBottomDialog(activity, this);
        activity.picSelectDialog.show();
    }

    @Override
    public void onPhotoClick(int position, LocalMedia data) {
        // All three picker calls here pass 1002; keep them alike when changing one.
        PictureCropHelper.startExternalPreview(activity, 1002, activity.photosAdapter.getSelectedPhotos(), position, null);
    }

    @Override
    public void onCountChanged(int remainCount) {
        // The report text is read fresh, so the submit state weighs both the count and the text.
        activity.updateSubmitState(remainCount, activity.getBinding().inContent.edReportContent.getText().toString());
    }

    @Override
    public void onCameraSelected() {
        // The current selection goes in so the picker keeps it; the new one comes back through
        // activity.mediaPicker.
        PictureCropHelper.startCrop(activity, 1002, activity.photosAdapter.getSelectedPhotos(), activity.mediaPicker);
    }

    @Override
    public void onPhotoSelected() {
        PictureCropHelper.startPick(activity, 1002, activity.photosAdapter.getSelectedPhotos(), false, activity.mediaPicker);
    }
}
