/*
 * Handles a debounced tap on a photo in EditInfoPhotosAdapter by opening the presenter's
 * photo-options bottom dialog. It reaches InfoEditActivity and its EditInfoPresenter through the
 * adapter's drag listener. It copies the current selectable media into the presenter and records
 * the tapped adapter position. The dialog's delete entry is enabled only when the presenter's
 * photo list holds more than one photo. The dialog is created once and kept on the presenter, so
 * each tap reconfigures and reshows the same instance.
 */
package com.cylalia.buzzee.mine.adapter;

import android.view.View;
import android.widget.TextView;

import app.callback3.DebouncedClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.base.databinding.DialogBottomEditInfoPhotosClickBinding;
import com.cylalia.buzzee.mine.presenter.EditInfoPhotosClickListener;
import com.cylalia.buzzee.mine.presenter.EditInfoPresenter;
import com.cylalia.buzzee.mine.ui.activity.InfoEditActivity;
import com.cylalia.buzzee.mine.widget.dialog.EditInfoPhotosClickBottomDialog;
import mine.callbacks.EditInfoPhotosListener;

import java.util.ArrayList;

public class EditPhotoOptionsClickListener extends DebouncedClickListener {

    public final EditInfoPhotosAdapter adapter;

    public final EditInfoPhotosAdapter.ViewHolder holder;

    /**
     * Fixed at bind time and used to index adapter.media. The position stored on the presenter is
     * instead read fresh from the holder when the tap happens.
     */
    public final int position;

    public EditPhotoOptionsClickListener(EditInfoPhotosAdapter photosAdapter, EditInfoPhotosAdapter.ViewHolder viewHolder, int pos) {
        adapter = photosAdapter;
        holder = viewHolder;
        position = pos;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (adapter.dragListener != null) {
            // Read at click time, so the presenter gets the holder's current position even if
            // items have moved since this listener was bound.
            int adapterIndex = holder.getAbsoluteAdapterPosition();
            LocalMedia media = adapter.media.get(position);
            EditInfoPhotosListener photosListener = (EditInfoPhotosListener) adapter.dragListener;
            InfoEditActivity activity = photosListener.activity;
            EditInfoPresenter presenter = (EditInfoPresenter) activity.presenter;
            activity.photosAdapter.getSelectableMedia();
            // An empty selectable list is not stored as returned; the presenter gets a new empty
            // ArrayList instead.
            presenter.selectedPhotos = photosListener.activity.photosAdapter.getSelectableMedia().size() > 0
                    ? photosListener.activity.photosAdapter.getSelectableMedia() : new ArrayList<>();
            EditInfoPresenter editPresenter = (EditInfoPresenter) photosListener.activity.presenter;
            editPresenter.clickedPosition = adapterIndex;
            if (editPresenter.photosClickDialog == null) {
                editPresenter.photosClickDialog = new EditInfoPhotosClickBottomDialog(
                        editPresenter.getView().getBaseActivity(), new EditInfoPhotosClickListener(editPresenter));
            }
            EditInfoPhotosClickBottomDialog dialog = editPresenter.photosClickDialog;
            // Example: a live-data list of one photo gives size 1 and disables delete, while two
            // or more enable it. The cast requires the live data to hold an ArrayList.
            int size = ((ArrayList) editPresenter.getPhotosLiveData().getValue()).size();
            // the last remaining photo cannot be deleted
            boolean canDelete = true;
            if (size <= 1) {
                canDelete = false;
            }
            // The flag is kept on the dialog as well as on the view, because binding may be null
            // here and the TextView then cannot be updated.
            dialog.deleteEnabled = canDelete;
            DialogBottomEditInfoPhotosClickBinding binding = dialog.binding;
            if (binding != null) {
                TextView tvDelete = binding.tvDelete;
                if (tvDelete != null) {
                    tvDelete.setEnabled(canDelete);
                }
            }
            editPresenter.photosClickDialog.show();
        }
    }
}
