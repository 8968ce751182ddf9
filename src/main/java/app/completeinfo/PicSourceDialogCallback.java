/*
 * Handles the picture-source dialog: each choice logs its source name, then opens the picker or
 * the crop flow with request code 1002, the adapter's current selection and the fragment's
 * selectResultListener, which receives the result.
 */
package app.completeinfo;

import com.cylalia.buzzee.common.widget.dialog.PicSelectWithPictureBottomDialog;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePicSelectorFragment;

import app.chat3.PictureCropHelper;
import chat.ui.BirthdayValidator;

public class PicSourceDialogCallback implements PicSelectWithPictureBottomDialog.OnPicSelectListener {
    public final CompletePicSelectorFragment fragment;

    public PicSourceDialogCallback(CompletePicSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoSelected() {
        BirthdayValidator.trackPicSource("photos");
        // The pick path passes an extra false flag that the camera path does not take.
        PictureCropHelper.startPick(fragment.getActivity(),
                1002, fragment.adapter.getSelectedMedia(),
                false, fragment.selectResultListener);
    }

    @Override
    public void onCameraSelected() {
        BirthdayValidator.trackPicSource("camera");
        PictureCropHelper.startCrop(fragment.getActivity(),
                1002, fragment.adapter.getSelectedMedia(),
                fragment.selectResultListener);
    }
}
