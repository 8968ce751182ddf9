/*
 * Handles a debounced tap on the add-picture entry of EditInfoPhotosAdapter by opening the
 * presenter's picture-source bottom dialog. It reaches InfoEditActivity through the adapter's drag
 * listener and stores the current selectable media on EditInfoPresenter. It then shows a dialog
 * that is created once with a PicSelectListener bound to the presenter and reused on later taps.
 */
package com.cylalia.buzzee.mine.adapter;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.common.widget.dialog.PicSelectWithPictureBottomDialog;
import com.cylalia.buzzee.mine.presenter.EditInfoPresenter;
import com.cylalia.buzzee.mine.presenter.PicSelectListener;
import com.cylalia.buzzee.mine.ui.activity.InfoEditActivity;
import mine.callbacks.EditInfoPhotosListener;

import java.util.ArrayList;

public class PicSelectClickListener extends DebouncedClickListener {

    public final EditInfoPhotosAdapter adapter;

    public PicSelectClickListener(EditInfoPhotosAdapter photosAdapter) {
        adapter = photosAdapter;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Without a drag listener the tap is ignored.
        if (adapter.dragListener != null) {
            EditInfoPhotosListener photosListener = (EditInfoPhotosListener) adapter.dragListener;
            InfoEditActivity activity = photosListener.activity;
            EditInfoPresenter presenter = (EditInfoPresenter) activity.presenter;
            activity.photosAdapter.getSelectableMedia();
            // The presenter gets either the non-empty selectable list or a fresh empty ArrayList,
            // so it never keeps an earlier selection.
            presenter.selectedPhotos = photosListener.activity.photosAdapter.getSelectableMedia().size() > 0
                    ? photosListener.activity.photosAdapter.getSelectableMedia() : new ArrayList<>();
            EditInfoPresenter editPresenter = (EditInfoPresenter) photosListener.activity.presenter;
            if (editPresenter.avatarPickDialog == null) {
                editPresenter.avatarPickDialog = new PicSelectWithPictureBottomDialog(
                        editPresenter.getView().getBaseActivity(), new PicSelectListener(editPresenter));
            }
            editPresenter.avatarPickDialog.show();
        }
    }
}
