/*
 * Drives a fixed-size grid of media slots for picked pictures, videos or audio. setMediaList pads
 * the list with empty LocalMedia entries up to maxCount, so the grid shows maxCount cells. Entries
 * with id 0 are drawn as add cells and the rest as thumbnails with a delete button. removeMedia
 * and setMediaList both report the entries with a nonzero id to selectionListener through
 * getSelectedMedia. The listener objects attached in onBindViewHolder receive this adapter.
 */
package com.cylalia.buzzee.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.ImageLoader;
import com.luck.picture.lib.utils.DateUtils;
import adapter.listeners.AdapterClickListener;
import adapter.listeners.AdapterLongClickListener;
import adapter.listeners.DiscoverClickListener;
import chat.ui.BirthdayValidator;

import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePicSelectorFragment.CompletePicSelectorFragmentItemListener;

import java.util.ArrayList;
import java.util.List;

public class CompletePicSelectorGridImageAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Holds real entries first, then padding entries. Once setMediaList has run, its size is at
     * least maxCount, and removeMedia keeps that size unchanged.
     */
    public final ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    public SelectionListener selectionListener;
    public int maxCount = 9;

    public CompletePicSelectorGridImageAdapter(Context context, int maxCount) {
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
    }

    /**
     * Returns a new list on each call, so callers can change it without touching selectedMedia.
     * With two nonzero-id entries among six slots, it returns those two.
     */
    public ArrayList<LocalMedia> getSelectedMedia() {
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        for (LocalMedia item : selectedMedia) {
            if (item.getId() != 0) {
                localMedia.add(item);
            }
        }

        return localMedia;
    }

    public void removeMedia(int index) {
        // Removing an entry and then appending an empty one keeps the length the same. With six
        // slots, removing index 0 shifts the other entries one slot left and adds a blank cell at
        // the end.
        if (index < selectedMedia.size()) {
            selectedMedia.remove(index);
            selectedMedia.add(new LocalMedia());
            // The listener is cast to CompletePicSelectorFragmentItemListener, so any other
            // SelectionListener implementation fails here with ClassCastException.
            if (selectionListener != null) {
                ((CompletePicSelectorFragmentItemListener) selectionListener).onSelectionChanged(getSelectedMedia());
            }
        }
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        // Pads the caller's list in place. A list of 2 with maxCount 6 gains 4 empty entries; a
        // list already at or above maxCount gains none.
        for (int i = mediaList.size(); i < maxCount; i++) {
            mediaList.add(new LocalMedia());
        }

        selectedMedia.clear();
        selectedMedia.addAll(mediaList);
        notifyDataSetChanged();

        if (selectionListener != null) {
            ((CompletePicSelectorFragmentItemListener) selectionListener).onSelectionChanged(getSelectedMedia());
        }
    }

    @Override
    public int getItemCount() {
        // This is always maxCount, so setMediaList must fill selectedMedia before the grid lays
        // out, because getItemViewType indexes it by position.
        return maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        return selectedMedia.get(position).getId() == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (getItemViewType(i) == 1) {
            viewHolder.thumbnail.setImageResource(R.drawable.ps_adapter_item_bgprimary_radius_12);
            viewHolder.thumbnail.setOnClickListener(new AddAvatarClickListener(this));
            // INVISIBLE, unlike GONE, keeps the delete button's space in the cell.
            viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setOnClickListener(new AdapterClickListener(this,viewHolder,1));


            LocalMedia item = selectedMedia.get(i);

            int mediaType = item.getChooseModel();
            long duration = item.getDuration();
            // Visibility is first set from the MIME type; the audio branch below can then force it
            // visible.
            viewHolder.durationText.setVisibility(BirthdayValidator.isVideoMimeType(item.getMimeType()) ? View.VISIBLE : View.GONE);
            if (mediaType == 3) {
                viewHolder.durationText.setVisibility(View.VISIBLE);
                viewHolder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0);
            } else {
                viewHolder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
            }
            viewHolder.durationText.setText(DateUtils.formatDurationTime(duration));

            if (mediaType == 3) {
                viewHolder.thumbnail.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                String url = item.getAvailablePath();
                ImageLoader.getInstance().loadRoundedImage(viewHolder.itemView.getContext(), url, viewHolder.thumbnail, 0, 0, 24);
            }

            // Click and long-click handlers are attached only when a selection listener is set.
            if (selectionListener != null) {
                viewHolder.itemView.setOnClickListener(new DiscoverClickListener(this,viewHolder,2));
            }

            if (selectionListener != null) {
                viewHolder.itemView.setOnLongClickListener(new AdapterLongClickListener(this,viewHolder,1));
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not applied
        // as layout params.
        View itemView = inflater.inflate(R.layout.adapter_pic_grid_image, null, false);
        return new ViewHolder(itemView);
    }

    public interface SelectionListener {
        void onSelectionChanged(List<LocalMedia> selectedList);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView deleteButton;
        public TextView durationText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.fiv);
            deleteButton = itemView.findViewById(R.id.iv_del);
            durationText = itemView.findViewById(R.id.tv_duration);
        }
    }
}
