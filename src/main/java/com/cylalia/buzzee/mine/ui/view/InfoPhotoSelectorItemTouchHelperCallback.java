/*
 * Lets a drag reorder the photo grid of an EditInfoPhotosAdapter: onMove shifts the dragged entry
 * through the adapter's media list one step at a time, then reports the move so the grid can
 * animate it. The adapter is reached through the inherited adapterRef as a weak reference, and
 * every access checks that it is still there.
 */
package com.cylalia.buzzee.mine.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.common.widget.custom.BaseItemTouchHelperCallback;
import com.cylalia.buzzee.mine.adapter.EditInfoPhotosAdapter;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class InfoPhotoSelectorItemTouchHelperCallback extends BaseItemTouchHelperCallback {
    public InfoPhotoSelectorItemTouchHelperCallback(EditInfoPhotosAdapter adapter) {
        super(adapter);
        adapterRef = new WeakReference<>(adapter);
    }

    // Items of this view type are not valid drop targets
    @Override
    public int getExcludedViewType() {
        return  2;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        try {
            int fromPosition = viewHolder.getAbsoluteAdapterPosition();
            int toPosition = target.getAbsoluteAdapterPosition();
            // A drop on a view type 2 item leaves the list untouched but still returns true.
            if (target.getItemViewType() == 2) {
                return true;
            }
            // Adjacent swaps shift the dragged entry one slot at a time. For example, a move from
            // 1 to 3 swaps (1,2) then (2,3), so the entries at 2 and 3 move up to 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    if (adapterRef.get() != null)
                        Collections.swap(((EditInfoPhotosAdapter) adapterRef.get()).media, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    if (adapterRef.get() != null)
                        Collections.swap(((EditInfoPhotosAdapter) adapterRef.get()).media, i, i - 1);
                }
            }
            if (adapterRef.get() != null)
                ((EditInfoPhotosAdapter) adapterRef.get()).notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
