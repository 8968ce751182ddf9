package ui;

import com.cylalia.buzzee.appmessage.adapter.ReportPhotosAdapter;
import com.cylalia.buzzee.appmessage.databinding.ActivityFeedbackBinding;
import com.cylalia.buzzee.appmessage.ui.activity.FeedbackActivity;
import com.cylalia.buzzee.common.widget.dialog.PicSelectBottomDialog;
import com.luck.picture.lib.entity.LocalMedia;

import app.chat3.PictureCropHelper;

/**
 * The feedback's pictures: the add cell asks camera or album (the picker keeps what is already
 * chosen and gives the new selection to the screen's picSelector), a picture opens the preview,
 * and a removal updates the count and the submit button.
 */
public class PhotoSelectListener implements ReportPhotosAdapter.ReportPhotosListener, PicSelectBottomDialog.PicSelectListener {
    public final FeedbackActivity activity;

    public PhotoSelectListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // A new dialog is made on each tap and kept on the activity, which holds the latest one.
        activity.picSelectDialog = new PicSelectBottomDialog(activity, this);
        activity.picSelectDialog.show();
    }

    @Override
    public void onPhotoClick(int position, LocalMedia data) {
        // The preview opens the current selection at the tapped position, with the same request
        // code as the camera and album calls.
        PictureCropHelper.startExternalPreview(activity, 1002, activity.photosAdapter.getSelectedPhotos(), position, null);
    }

    @Override
    public void onCountChanged(int remainCount) {
        // The current content text is read too, so the submit state weighs both the pictures and
        // the text.
        activity.updateSubmitState(remainCount,
                ((ActivityFeedbackBinding) activity.binding).inContent.edReportContent.getText().toString());
    }

    @Override
    public void onCameraSelected() {
        // The current selection is passed so the picker keeps it, and the new selection goes to
        // activity.picSelector.
        PictureCropHelper.startCrop(activity, 1002, activity.photosAdapter.getSelectedPhotos(), activity.picSelector);
    }

    @Override
    public void onPhotoSelected() {
        // As with the camera, the current selection is passed in and the result goes to
        // activity.picSelector.
        PictureCropHelper.startPick(activity, 1002, activity.photosAdapter.getSelectedPhotos(), false, activity.picSelector);
    }
}
