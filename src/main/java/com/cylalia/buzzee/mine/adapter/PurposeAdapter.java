/*
 * Shows a single-choice list of purposes, each row with an icon, title, description and selection
 * marker. Selection lives only in selectedId: onBindViewHolder compares each item's id with it, so
 * rows must be rebound after selectedId changes for their markers to update. Each row's click goes
 * to PurposeItemClickListener with this adapter and the bound position. PurposeSelectListener is
 * the callback shape for reporting a chosen purpose.
 */
package com.cylalia.buzzee.mine.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.bean.PurposeUIBean;

import java.util.ArrayList;
import java.util.List;

public class PurposeAdapter extends RecyclerView.Adapter {

    /**
     * Filled by the caller; the adapter only reads it.
     */
    public final List<PurposeUIBean> purposes = new ArrayList<>();
    /**
     * -1 means nothing is selected, as long as no purpose uses id -1.
     */
    public int selectedId = -1;
    public PurposeSelectListener listener;

    @Override
    public int getItemCount() {
        return purposes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PurposeItemView view = (PurposeItemView) holder;
        PurposeUIBean purposeUIBean = purposes.get(position);
        view.icon.setImageResource(purposeUIBean.getIcResId());
        view.titleText.setText(purposeUIBean.getPurposeTxt());
        view.describeText.setText(purposeUIBean.getDescribeTxt());

        int id = purposeUIBean.getId();
        // With selectedId 3 and items with ids 1, 2 and 3, only the third row gets
        // choose_item_select. Both branches set an image, so recycled rows do not keep an old
        // marker.
        if (id == selectedId){
            view.selectIcon.setImageResource(R.drawable.choose_item_select);
        }else {
            view.selectIcon.setImageResource(R.drawable.choose_item_un_select);
        }
        view.itemView.setOnClickListener(new PurposeItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_purpose_item,parent,false);
        return new PurposeItemView(view);
    }

    public interface PurposeSelectListener {
        void onPurposeSelected(PurposeUIBean purpose, int position);
    }

    public static class PurposeItemView extends RecyclerView.ViewHolder{

        public AppCompatImageView icon;
        public AppCompatTextView titleText;
        public AppCompatTextView describeText;
        public AppCompatImageView selectIcon;

        public PurposeItemView(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_purpose_ic);
            titleText = itemView.findViewById(R.id.tv_purpose_txt);
            describeText = itemView.findViewById(R.id.tv_describe);
            selectIcon = itemView.findViewById(R.id.iv_purpose_sel_state);
        }
    }
}
