/*
 * Lists the virtual-toy configurations by their show names for AddVirtualToyActivity. Each row's
 * container gets an AddVirtualToyClickListener for that config, and a tap creates the virtual toy
 * and finishes the activity. The adapter keeps the given list by reference rather than copying it.
 */
package com.cylalia.buzzee.toy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.toy.R;
import com.cylalia.buzzee.toy.ui.activity.AddVirtualToyActivity;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;

import java.util.List;

public class ToyAddVirtualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public AddVirtualToyActivity activity;
    public List<ToyConfigInfoBean> beans;

    public ToyAddVirtualAdapter(AddVirtualToyActivity activity, List<ToyConfigInfoBean> list) {
        this.activity = activity;
        this.beans = list;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound.
        return beans == null ? 0 : beans.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ToyHolder holder = (ToyHolder) viewHolder;
        ToyConfigInfoBean block = beans.get(position);
        holder.nameText.setText(block.getShowName());
        // A new listener is attached on every bind, so a recycled row always acts on the config it
        // currently shows.
        holder.container.setOnClickListener(new AddVirtualToyClickListener(this, block));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the parent but attachToRoot false, so the item layout's own params apply
        // and RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_add_virtual_toy, viewGroup, false);
        ToyHolder holder = new ToyHolder(view);
        return holder;
    }


    public static class ToyHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public LinearLayout container;

        public ToyHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_toy_name);
            container = itemView.findViewById(R.id.item_view);
        }
    }
}
