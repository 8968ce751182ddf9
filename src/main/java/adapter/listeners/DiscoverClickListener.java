package adapter.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.mine.adapter.AddAvatarClickListener;
import com.cylalia.buzzee.mine.adapter.CompletePicSelectorGridImageAdapter;

/**
 * The item click of a CompletePicSelectorGridImageAdapter photo (kind 2): like the add slot, it
 * opens the picture-source dialog, whose picker starts from the photos already chosen.
 */
public final class DiscoverClickListener implements View.OnClickListener {
    /**
     * Held as Object; onClick casts it to CompletePicSelectorGridImageAdapter, so any other
     * adapter fails there.
     */
    public final Object adapter;
    public final Object viewHolder;
    public final int kind;

    public DiscoverClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int kind) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A holder that is no longer bound has no position, and its click is dropped.
        if (((RecyclerView.ViewHolder) viewHolder).getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        new AddAvatarClickListener((CompletePicSelectorGridImageAdapter) adapter).onClick(view);
    }
}
