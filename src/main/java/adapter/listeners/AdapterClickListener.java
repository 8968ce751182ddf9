package adapter.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.preview.PreviewSelectionListener;

import com.luck.picture.app.GridPreloadBottomImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.mine.adapter.CompletePicSelectorGridImageAdapter;

import java.util.Objects;

/**
 * One click handler shared by two grid adapters; kind 0 means GridPreloadBottomImageAdapter, any
 * other value means CompletePicSelectorGridImageAdapter, and the casts fail if adapter and holder
 * do not match the kind.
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
            case 0: {
                GridPreloadBottomImageAdapter listAdapter = (GridPreloadBottomImageAdapter)this.adapter;
                GridPreloadBottomImageAdapter.ViewHolder viewHolder = (GridPreloadBottomImageAdapter.ViewHolder) this.viewHolder;
                Objects.requireNonNull(listAdapter);
                // The position is read at click time rather than bind time, so it follows items
                // that have moved since binding.
                int position = viewHolder.getAbsoluteAdapterPosition();
                // Guards against a holder that is being removed and against a list that shrank,
                // for example a size of 3 with a position of 3.
                if (position != RecyclerView.NO_POSITION && listAdapter.b_3.size() > position) {
                    GridPreloadBottomImageAdapter.b listener = listAdapter.e;
                    if (listener != null) {
                        LocalMedia media = listAdapter.b_3.get(position);
                        PreviewSelectionListener l = (PreviewSelectionListener)listener;
                        // The clicked media is handed to the preview owner with true as the second
                        // argument.
                        l.owner.onPreviewMediaSelected(media, true);
                    }
                }
                break;
            }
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
