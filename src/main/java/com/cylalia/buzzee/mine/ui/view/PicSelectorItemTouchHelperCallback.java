/*
 * Handles drag-to-reorder in the grid of a CompletePicSelectorGridImageAdapter, moving the dragged
 * picture within the adapter's selectedMedia list and then telling the adapter about the move. The
 * adapter is reached through the inherited adapterRef, a weak reference checked before every use,
 * so once the adapter has been collected no swap or notify happens.
 */
package com.cylalia.buzzee.mine.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.common.widget.custom.BaseItemTouchHelperCallback;
import com.cylalia.buzzee.mine.adapter.CompletePicSelectorGridImageAdapter;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class PicSelectorItemTouchHelperCallback extends BaseItemTouchHelperCallback {
    public PicSelectorItemTouchHelperCallback(CompletePicSelectorGridImageAdapter adapter) {
        super(adapter);
        adapterRef = new WeakReference<>(adapter);
    }

    // Items of this view type are not valid drop targets
    @Override
    public int getExcludedViewType() {
        return  1;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        try {
            int fromPosition = viewHolder.getAbsoluteAdapterPosition();
            int toPosition = target.getAbsoluteAdapterPosition();
            // Dropping onto a view type 1 item does nothing to the list, yet true is returned.
            if (target.getItemViewType() == 1) {
                return true;
            }
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    if (adapterRef.get() != null)
                        Collections.swap(((CompletePicSelectorGridImageAdapter) adapterRef.get()).selectedMedia, i, i + 1);
                }
            } else {
                // Moving toward the front swaps downward. For example, a move from 4 to 2 swaps
                // (4,3) then (3,2), which leaves the dragged entry at 2 and pushes the old entries
                // at 2 and 3 back one slot.
                for (int i = fromPosition; i > toPosition; i--) {
                    if (adapterRef.get() != null)
                        Collections.swap(((CompletePicSelectorGridImageAdapter) adapterRef.get()).selectedMedia, i, i - 1);
                }
            }
            if (adapterRef.get() != null)
                ((CompletePicSelectorGridImageAdapter) adapterRef.get()).notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
