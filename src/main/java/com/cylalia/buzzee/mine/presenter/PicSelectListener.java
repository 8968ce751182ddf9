/*
 * Dialog listener for the photo wall. The gallery option opens through openPhotoPicker and the
 * camera option through startCrop, both using request code 1002 and photosSelectCallback.
 */
package com.cylalia.buzzee.mine.presenter;

import com.cylalia.buzzee.common.widget.dialog.PicSelectWithPictureBottomDialog;

import app.chat3.PictureCropHelper;

public class PicSelectListener implements PicSelectWithPictureBottomDialog.OnPicSelectListener {
    public final EditInfoPresenter presenter;

    public PicSelectListener(EditInfoPresenter p) {
        this.presenter = p;
    }

    @Override
    public void onPhotoSelected() {
        EditInfoPresenter.openPhotoPicker(presenter);
    }

    @Override
    public void onCameraSelected() {
        // Preselects the current photos LiveData value, unlike openPhotoPicker, which prefers
        // selectedPhotos.
        PictureCropHelper.startCrop(presenter.getView().getBaseActivity(), 1002, presenter.getPhotosLiveData().getValue(), presenter.photosSelectCallback);
    }
}
