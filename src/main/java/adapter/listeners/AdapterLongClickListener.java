/*
 * Starts a drag on a long-pressed grid image item. The adapter's selection listener must be the
 * fragment's item listener, and the fragment's ItemTouchHelper is handed the holder so dragging
 * begins without a separate touch gesture. The kind field is never checked, because the switch has
 * only its default branch.
 */
package adapter.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.mine.adapter.CompletePicSelectorGridImageAdapter;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePicSelectorFragment.CompletePicSelectorFragmentItemListener;

import java.util.Objects;

/**
 * Long-press counterpart of AdapterClickListener (the demo adapter's kind 0 is left out); it always
 * returns true, so the long press is consumed.
 */
public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final Object viewHolder;
    public final int kind;

    public AdapterLongClickListener(
            RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder,
            int kind)
    {
        this.kind = kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        switch(this.kind) {
            default: {
                CompletePicSelectorGridImageAdapter listAdapter = (CompletePicSelectorGridImageAdapter) adapter;
                CompletePicSelectorGridImageAdapter.ViewHolder viewHolder = (CompletePicSelectorGridImageAdapter.ViewHolder) this.viewHolder;

                Objects.requireNonNull(listAdapter);
                viewHolder.getAbsoluteAdapterPosition();
                CompletePicSelectorGridImageAdapter.SelectionListener listener = listAdapter.selectionListener;
                // The cast throws ClassCastException if the adapter's selection listener is any
                // other SelectionListener implementation, and requireNonNull then rejects an
                // adapter that has no listener set.
                CompletePicSelectorFragmentItemListener itemListener = (CompletePicSelectorFragmentItemListener)listener;

                Objects.requireNonNull(itemListener);
                int type = viewHolder.getItemViewType();
                // items of view type 1 are not draggable
                if(type != 1) {
                    // The holder passed here is what the ItemTouchHelper moves, so it must still
                    // be attached to the RecyclerView being dragged in.
                    itemListener.fragment.itemTouchHelper.startDrag(viewHolder);
                }
                return true;
            }
        }
    }
}
