/*
 * Removes the bound photo from ReportPhotosAdapter when its delete icon is tapped, then reports
 * the new selected-photo count to the adapter's listener.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DeleteClickListener implements View.OnClickListener {

    public final ReportPhotosAdapter adapter;
    public final ReportPhotosAdapter.ViewHolder holder;

    public DeleteClickListener(ReportPhotosAdapter adapter, ReportPhotosAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read from the holder at click time, so it stays correct after earlier
        // removals. NO_POSITION means the holder is not bound, and nothing is removed.
        int index = holder.getAbsoluteAdapterPosition();
        if (index != RecyclerView.NO_POSITION && adapter.photos.size() > index) {
            int size = adapter.photos.size();
            if (index < size) {
                adapter.photos.remove(index);
            }
            adapter.notifyItemRemoved(index);
            // Rebinding the cells from index onward recreates each PhotoClickListener with its new
            // position.
            adapter.notifyItemRangeChanged(index, adapter.photos.size());
        }

        if (adapter.listener != null) {
            adapter.listener.onCountChanged(adapter.getSelectedPhotos().size());
        }
    }

}
