/*
 * Backs a photo grid for a report form that shows the selected LocalMedia cells followed by one
 * add cell, capped at maxCount visible cells. The three click listeners share the photos list:
 * they read it, and the delete listener also removes from it and notifies this adapter. A cell
 * whose id is 0 is treated as the add cell rather than a photo.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat3.PictureCropHelper;
import app.emoji.ImageLoader;
import app.permission.AppManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.appmessage.R;

import java.util.ArrayList;

public class ReportPhotosAdapter extends RecyclerView.Adapter {

    public interface ReportPhotosListener {
        void onAddClick();
        void onPhotoClick(int position, LocalMedia data);
        void onCountChanged(int remainCount);
    }

    /**
     * Public and final so the click listeners can read and edit it in place. After setPhotos it
     * holds the photos first and the add cell last.
     */
    public final ArrayList<LocalMedia> photos = new ArrayList<>();
    public ReportPhotosListener listener;
    public int maxCount = 0;

    public final LayoutInflater inflater;

    public ReportPhotosAdapter(int maxCount, ReportPhotosListener listener) {
        this.listener = listener;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(AppManager.sApp);
    }

    /**
     * 获取选择的图片列表
     */
    public ArrayList<LocalMedia> getSelectedPhotos() {
        // Builds a new list on each call and skips id-0 entries, so the add cell is never counted
        // and callers can change the result without touching photos.
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        for (LocalMedia data : photos) {
            if (data.getId() != 0) {
                selectList.add(data);
            }
        }
        return selectList;
    }

    public void setPhotos(ArrayList<LocalMedia> selectPhotos) {
        // photos is emptied first, so the count below is 0. After the call the list holds
        // selectPhotos, each marked 1, followed by one new add cell marked 2.
        photos.clear();
        photos.removeAll(selectPhotos);

        // 1: 图片，2: 添加按钮
        for (LocalMedia photo : selectPhotos) {
            photo.setPosition(1);
        }

        int count = photos.size();
        PictureCropHelper.defaultCropMode = 4;
        if (count < 4) {
            LocalMedia cell = new LocalMedia();
            cell.setPosition(2);
            photos.add(cell);
            // The add cell is appended first, then the selected photos are inserted ahead of it at
            // index 0 in their original order.
            photos.addAll(0, selectPhotos);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, with maxCount 4, four photos plus the add cell make five entries but a
        // count of 4. The add cell then falls outside the shown range, so no more photos can be
        // added.
        return photos.size() < maxCount ? photos.size() : maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        boolean addMore = photos.get(position).getId() == 0L;
        return addMore ? 2 : 1;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        switch (getItemViewType(position)) {
            case 2:
                vh.photoView.setImageResource(R.drawable.ps_adapter_item_select_pic_radius12);
                vh.deleteView.setVisibility(View.GONE);
                vh.photoView.setOnClickListener(new AddPhotoClickListener(this));
                break;
            case 1:
                vh.deleteView.setVisibility(View.VISIBLE);
                LocalMedia media = photos.get(position);
                String path = media.getAvailablePath();

                ImageLoader.getInstance().loadRoundedImage(vh.itemView.getContext(), path, vh.photoView, 0, 0, 24);

                vh.photoView.setOnClickListener(new PhotoClickListener(this, position));
                vh.deleteView.setOnClickListener(new DeleteClickListener(this, vh));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_report_select_pic, null, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoView;
        public ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_select_pic);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
