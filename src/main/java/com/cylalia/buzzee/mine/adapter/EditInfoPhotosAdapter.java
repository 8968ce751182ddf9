/*
 * Shows profile photos from a LocalMedia list, using each entry's getPosition value as its view
 * type. Type 1 loads a rounded image and attaches EditPhotoOptionsClickListener. Type 2 shows a
 * placeholder and attaches PicSelectClickListener. getSelectableMedia leaves out the type 2
 * entries. When a drag listener is set, the bind step starts a drag through the owning activity's
 * itemTouchHelper.
 */
package com.cylalia.buzzee.mine.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.ImageLoader;
import app.permission.AppManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.mine.R;
import mine.callbacks.EditInfoPhotosListener;

import java.util.ArrayList;
import java.util.List;

public class EditInfoPhotosAdapter extends RecyclerView.Adapter {

    /**
     * Filled by the caller; the adapter never adds or removes entries itself.
     */
    public final List<LocalMedia> media = new ArrayList<>();
    public final LayoutInflater inflater;
    public DragListener dragListener;

    public EditInfoPhotosAdapter(DragListener listener){
        inflater = LayoutInflater.from(AppManager.sApp);
        this.dragListener = listener;
    }

    /**
     * Keeps every entry whose getPosition is not 2. For entries with types 1, 1 and 2, it returns
     * the first two.
     */
    public ArrayList<LocalMedia> getSelectableMedia(){
        ArrayList<LocalMedia> result = new ArrayList<LocalMedia>();
        for (LocalMedia media1 : media) {
            if (media1.getPosition() != 2){
                result.add(media1);
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case 1:
                String url = media.get(position).getAvailablePath();
                ImageLoader.getInstance().loadRoundedImage(viewHolder.itemView.getContext(), url, viewHolder.imageView, 0, 0, 24);
                // The listener receives the position this row was bound at.
                viewHolder.imageView.setOnClickListener(new EditPhotoOptionsClickListener(this,viewHolder,position));
                break;
            case 2:
                viewHolder.imageView.setImageResource(R.drawable.ps_adapter_item_bgprimary_radius_12);
                viewHolder.imageView.setOnClickListener(new PicSelectClickListener(this));
                break;
        }
        // dragListener must be an EditInfoPhotosListener, because it is cast to reach the
        // activity's itemTouchHelper. startDrag runs only for holders whose type is not 1.
        if (dragListener != null){
            viewHolder.getAbsoluteAdapterPosition();
            EditInfoPhotosListener listener = (EditInfoPhotosListener) dragListener;
            if (viewHolder.getItemViewType() != 1) {
                listener.activity.itemTouchHelper.startDrag(viewHolder);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the list are treated as type 2. getItemCount equals media.size(), so
        // binding keeps the lookup in range.
        return media.size()>position?media.get(position).getPosition():2;
    }

    @Override
    public int getItemCount() {
        return media.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_edit_info_photos_item, null, false);
        return new ViewHolder(view);
    }

    /**
     * Declares no methods; it only marks the object that onBindViewHolder casts.
     */
    public interface DragListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_fiv);
        }
    }
}
