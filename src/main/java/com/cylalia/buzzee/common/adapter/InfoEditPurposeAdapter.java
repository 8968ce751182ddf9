/*
 * Shows a row of selectable purpose icons in a RecyclerView and lets the user pick one. The
 * adapter owns the purpose list and the currently selected code; each bind gives an item its
 * margins, a selected or unselected background, and a fresh PurposeClickListener. That listener
 * writes the new code back into the adapter, shows a tooltip, optionally uploads the choice, and
 * asks the adapter to rebind. Callers fill purposes and set selectedCode or listener directly,
 * since they are public fields.
 */
package com.cylalia.buzzee.common.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.DensityUtils;
import app.permission.AppManager;

import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.base.R;

import java.util.ArrayList;
import java.util.List;

public class InfoEditPurposeAdapter extends RecyclerView.Adapter {

    public interface PurposeSelectListener {

    }

    /**
     * Backing list for every item; getItemCount and each bind read it by position.
     */
    public final List<CommonEnum.Purpose> purposes = new ArrayList<>();

    /**
     * Code of the selected purpose, matched against getCode() at bind time; -1 at start, so
     * nothing shows selected unless some purpose has code -1.
     */
    public int selectedCode = -1;

    /**
     * Only checked for null by PurposeClickListener, which uploads the selection only when this is
     * set.
     */
    public PurposeSelectListener listener;

    @Override
    public int getItemCount() {
        return purposes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PurposeViewHolder purposeViewHolder = (PurposeViewHolder) holder;

        // 6 dp converted to pixels, used as the gap on each inner side of an item.
        int margin = DensityUtils.dp2px(AppManager.sApp, 6.0F);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outer items get a margin only on their inner side
        if (position == getItemCount() - 1) {
            // On the last item only the left margin is set; with a single item, position 0 is also
            // the last, so this branch wins and that item gets only a left margin.
            params.leftMargin = margin;
        } else if (position == 0) {
            params.rightMargin = margin;
        } else {
            params.leftMargin = margin;
            params.rightMargin = margin;
        }
        purposeViewHolder.itemView.setLayoutParams(params);

        // Picks the selected background when this item's code equals selectedCode, else the
        // unselected one, replacing the selector set when the holder was built.
        int selectRes = purposes.get(position).getCode() == selectedCode ? R.drawable.shape_btn_remind_selected_true_bg : R.drawable.shape_btn_remind_selected_false_bg;
        purposeViewHolder.icon.setBackgroundResource(selectRes);
        purposeViewHolder.icon.setImageResource(purposes.get(position).getIcon());

        // A new listener is made on every bind, so it carries the position this holder was bound
        // to at that moment.
        purposeViewHolder.itemView.setOnClickListener(new PurposeClickListener(this, position, purposeViewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is a bare FrameLayout; its icon is added by the PurposeViewHolder constructor.
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        return new PurposeViewHolder(frameLayout);
    }

    public static class PurposeViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView icon;

        public PurposeViewHolder(@NonNull View itemView) {
            super(itemView);

            // Without a context no icon is created, so icon stays null for such a holder.
            if (itemView.getContext() == null) {
                return;
            }

            ViewGroup viewGroup = (ViewGroup) itemView;
            // Icon fills the width and is 36 dp tall.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(itemView.getContext(), 36.0F));

            icon = new AppCompatImageView(itemView.getContext());
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            icon.setBackgroundResource(R.drawable.selector_btn_remind_bg);
            viewGroup.addView(icon, params);
        }

    }

}
