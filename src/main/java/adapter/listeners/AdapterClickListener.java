package adapter.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.mine.adapter.CompletePicSelectorGridImageAdapter;

import java.util.Objects;

/**
 * The delete click of a CompletePicSelectorGridImageAdapter item (the PictureSelector demo's
 * adapter, kind 0, is not served and its branch is left out); the casts fail if adapter and holder
 * do not match.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object viewHolder;
    public final int kind;

    public AdapterClickListener(
            RecyclerView.Adapter adapter,
            RecyclerView.ViewHolder viewHolder, int kind)
    {
        this.kind = kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        switch(this.kind) {
            default: {
                CompletePicSelectorGridImageAdapter listAdapter = (CompletePicSelectorGridImageAdapter)adapter;
                CompletePicSelectorGridImageAdapter.ViewHolder viewHolder = (CompletePicSelectorGridImageAdapter.ViewHolder) this.viewHolder;

                Objects.requireNonNull(listAdapter);
                int position = viewHolder.getAbsoluteAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listAdapter.selectedMedia.size() > position) {
                    // The list shrinks first, so the size passed below already excludes the
                    // removed item.
                    listAdapter.removeMedia(position);
                    listAdapter.notifyItemRemoved(position);
                    // This rebinds the items from the removed slot onward so they pick up their
                    // shifted positions.
                    listAdapter.notifyItemRangeChanged(position, listAdapter.selectedMedia.size());
                }
                break;
            }
        }
    }
}
