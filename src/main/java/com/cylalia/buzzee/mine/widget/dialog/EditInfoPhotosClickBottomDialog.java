package com.cylalia.buzzee.mine.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.f0_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.base.databinding.DialogBottomEditInfoPhotosClickBinding;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.presenter.EditInfoPhotosClickListener;
import com.cylalia.buzzee.mine.presenter.EditInfoPresenter;

import java.util.ArrayList;

/**
 * Options for the photo tapped on the profile-edit page (the presenter's clickedPosition): pick the
 * photos again, or delete this one (not offered for the last photo), or cancel. The callback must be
 * an EditInfoPhotosClickListener, which carries the presenter.
 */
public class EditInfoPhotosClickBottomDialog extends BaseBottomDialog implements View.OnClickListener {
    public DialogBottomEditInfoPhotosClickBinding binding;
    public PhotoClickCallback callback;
    /** False while the tapped photo is the only one. */
    public boolean deleteEnabled = true;

    /**
     * The callback must be an EditInfoPhotosClickListener, because onClick casts it to one.
     */
    public EditInfoPhotosClickBottomDialog(Context context, PhotoClickCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public View createContentView() {
        binding = DialogBottomEditInfoPhotosClickBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onContentViewCreated(@NonNull View contentView) {
        binding.tvChange.setText(f0_2.a(R.string.information_photo_notice_text4));
        binding.tvDelete.setText(f0_2.a(R.string.me_info_photo_delete));
        binding.tvCancel.setText(f0_2.a(R.string.common_cancel));
        // deleteEnabled is read when the content view is built, so it has to be set before then.
        // onClick checks it again.
        binding.tvDelete.setEnabled(deleteEnabled);
        binding.tvChange.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException for any other PhotoClickCallback. Every option acts on the
        // presenter that the listener carries.
        EditInfoPresenter presenter = ((EditInfoPhotosClickListener) callback).presenter;
        if (v == binding.tvChange) {
            EditInfoPresenter.openPhotoPicker(presenter);
        } else if (v == binding.tvDelete) {
            // Copies the list, so removing a photo here leaves presenter.selectedPhotos as it was.
            ArrayList<LocalMedia> photos = new ArrayList<>(presenter.selectedPhotos);
            // A refused delete returns before dismiss(), so the dialog stays open. That happens
            // when delete is disabled or the position is outside the list.
            if (!deleteEnabled || presenter.clickedPosition < 0 || presenter.clickedPosition >= photos.size()) {
                return;
            }
            // The rest, in their order, become the profile's photos.
            photos.remove(presenter.clickedPosition);
            presenter.getView().showLoading();
            presenter.uploadImages(photos);
        }
        // Every other tap closes the dialog, including cancel and change.
        dismiss();
    }

    /** Carries the presenter the options act on (EditInfoPhotosClickListener). */
    public interface PhotoClickCallback {
    }
}
