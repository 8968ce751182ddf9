/*
 * Bottom sheet that offers a camera source and a photo source for a picture. Tapping either the
 * icon or the text of a choice calls the matching listener method, then dismisses the dialog. The
 * binding is created in createContentView and filled in onContentViewCreated, which sets the three
 * labels from string resources and attaches the click handler.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.base.databinding.DialogBottomPicSelectorBinding;

public class PicSelectBottomDialog extends BaseBottomDialog implements View.OnClickListener {
    public DialogBottomPicSelectorBinding binding;

    /**
     * May be null. The dialog still dismisses on either choice.
     */
    public PicSelectListener listener;
    public PicSelectBottomDialog(Context context, PicSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createContentView() {
        // Stored here and used right after in onContentViewCreated, which needs it to exist.
        binding = DialogBottomPicSelectorBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        binding.tvTitle.setText(f0_2.a(R.string.information_photo_notice_text2));
        binding.tvCamera.setText(f0_2.a(R.string.information_photo_notice_text3));
        binding.tvPhoto.setText(f0_2.a(R.string.information_photo_notice_text4));
        // Both the icon and the text of each choice share one handler, so they trigger the same
        // path.
        binding.ivCamera.setOnClickListener(this);
        binding.tvCamera.setOnClickListener(this);
        binding.ivPhoto.setOnClickListener(this);
        binding.tvPhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Calls the listener before dismissing, so the callback runs while the dialog is still
        // showing.
        if (vid == R.id.iv_camera || vid == R.id.tv_camera) {
            if (listener != null) {
                listener.onCameraSelected();
            }
            dismiss();
        } else if (vid == R.id.iv_photo || vid == R.id.tv_photo) {
            if (listener != null) {
                listener.onPhotoSelected();
            }
            dismiss();
        }
    }

    /**
     * Exactly one of these methods is called per choice tap, and always before the dialog closes.
     */
    public interface PicSelectListener {
        // 照相機圖片
        void onCameraSelected();
        // 相冊圖片
        void onPhotoSelected();
    }
}
