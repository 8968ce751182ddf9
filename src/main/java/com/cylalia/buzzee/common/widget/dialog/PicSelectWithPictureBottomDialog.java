/*
 * Bottom sheet that offers the camera or the gallery as a photo source, with three sample images
 * above the two buttons. createContentView inflates the binding, then onContentViewCreated fills
 * the texts, wires the clicks and fills a three-column grid, so the second relies on the first
 * having run. A choice is forwarded to OnPicSelectListener and the sheet closes. Cancelling
 * instead logs an upload cancellation.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.AppManager;
import app.emoji.DensityUtils;
import chat.CallSession;

import com.blankj.utilcode.util.f0_2;
import com.luck.picture.lib.decoration.HorizontalItemDecoration;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.base.databinding.DialogBottomPicSelectorWithPictureBinding;

import java.util.ArrayList;
import java.util.List;

public class PicSelectWithPictureBottomDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * May be null; a click still dismisses the sheet without it.
     */
    public OnPicSelectListener listener;

    /**
     * Set only in createContentView and null before that.
     */
    public DialogBottomPicSelectorWithPictureBinding binding;

    public PicSelectWithPictureBottomDialog(Context context, OnPicSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createContentView() {
        binding = DialogBottomPicSelectorWithPictureBinding.inflate(LayoutInflater.from(getContext()));

        return binding.getRoot();
    }

    @Override
    public void cancel() {
        // Only cancel paths log here. Closing after a choice goes through dismiss, and on Android
        // dismiss does not call cancel.
        super.cancel();
        CallSession.logUploadCancel("cancel upload photos");
    }

    @Override
    public void onContentViewCreated(View contentView) {
        binding.titleView.setText(f0_2.a(R.string.information_photo_notice_text5));
        binding.firstGreyButton.setText(f0_2.a(R.string.information_photo_notice_text3));
        binding.secondGreyButton.setText(f0_2.a(R.string.information_photo_notice_text4));

        // Both buttons share this dialog as their listener; onClick tells them apart by view id.
        binding.firstGreyButton.setOnClickListener(this);
        binding.secondGreyButton.setOnClickListener(this);

        // Three columns with three sample images gives a single row.
        binding.pictureList.setLayoutManager(
                new GridLayoutManager(getContext(), 3));

        binding.pictureList.addItemDecoration(new HorizontalItemDecoration(Integer.MAX_VALUE, DensityUtils.dp2px(getContext(), 0.0F)));
        // Resource ids of the sample images, in display order.
        List<Integer> res = new ArrayList<>();
        res.add(R.drawable.img_wrongphoto);
        res.add(R.drawable.img_flasephoto);
        res.add(R.drawable.img_flasephoto3);

        PictureAdapter adapter = new PictureAdapter(res);
        binding.pictureList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // tv_camera leads to onCameraSelected and tv_photo to onPhotoSelected. Any other id
        // neither notifies nor dismisses.
        if (v.getId() == R.id.tv_camera) {
            if (listener != null) {
                listener.onCameraSelected();
            }
            // Dismiss comes after the callback, so the listener runs while the sheet is still
            // showing.
            this.dismiss();
        } else if (v.getId() == R.id.tv_photo) {
            if (listener != null) {
                listener.onPhotoSelected();
            }
            this.dismiss();
        }
    }

    /**
     * Receives the user's choice of photo source; only one method is called per click.
     */
    public interface OnPicSelectListener {
        void onCameraSelected();

        void onPhotoSelected();
    }

    /**
     * Shows a fixed list of drawable resource ids, one image per grid cell.
     */
    public static class PictureAdapter extends RecyclerView.Adapter {

        public final LayoutInflater inflater;

        public List<Integer> pictures;

        public PictureAdapter(List<Integer> pictures) {
            this.pictures = pictures;
            // The inflater comes from AppManager.sApp, not from the dialog's context.
            inflater = LayoutInflater.from(AppManager.sApp);
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the list size for every position, so all cells share one view type; with
            // three images every cell's type is 3.
            return pictures.size();
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates PictureViewHolder.
            PictureViewHolder vh = (PictureViewHolder) holder;

            // Each stored int is a drawable resource id, loaded through the item view's context.
            vh.image.setImageDrawable(vh.itemView.getContext().getDrawable(pictures.get(position)));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.adapter_pic_selector_with_picture_item, null, false);
            return new PictureViewHolder(view);
        }

        public static class PictureViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public PictureViewHolder(@NonNull View itemView) {
                super(itemView);
                // The image view is looked up once per holder, so binding does not repeat
                // findViewById.
                image = itemView.findViewById(R.id.iv_fiv);
            }
        }
    }
}
