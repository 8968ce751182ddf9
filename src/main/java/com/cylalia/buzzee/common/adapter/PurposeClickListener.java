/*
 * Handles a tap on one purpose item: it records the tapped purpose's code as the adapter's
 * selection and shows a tooltip with that purpose's text over the item. When the adapter has a
 * listener set, it also sends the code to BasicInfoUpdater under the purpose key. Last, it asks
 * the adapter to rebind all items so the backgrounds follow the new selection.
 */
package com.cylalia.buzzee.common.adapter;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.config.BasicInfoUpdater;
import app.dialog.PurposeTooltip;

import com.cylalia.base.data.CommonEnum;

import java.util.HashMap;

public class PurposeClickListener extends DebouncedClickListener {
    public final InfoEditPurposeAdapter adapter;
    /**
     * Position at bind time; used to index adapter.purposes on each click.
     */
    public final int position;
    public final InfoEditPurposeAdapter.PurposeViewHolder holder;

    public PurposeClickListener(InfoEditPurposeAdapter adapter, int position, InfoEditPurposeAdapter.PurposeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        adapter.selectedCode = adapter.purposes.get(position).getCode();

        PurposeTooltip tooltip = new PurposeTooltip(v.getContext());
        tooltip.text = adapter.purposes.get(position).getValue();
        // Anchored to the whole item view rather than the icon, with 0 passed as the arrow
        // direction and full width turned off.
        tooltip.setAnchorView(holder.itemView);
        tooltip.setArrowDirection(0);
        tooltip.setFullWidth(false);
        tooltip.show();

        // The selection is only uploaded when a listener is attached
        if (adapter.listener != null) {
            CommonEnum.Purpose purpose = adapter.purposes.get(position);

            HashMap<String, Object> map = new HashMap<>();
            // Single-entry map keyed by the purpose info type's value, holding the tapped
            // purpose's code.
            map.put(CommonEnum.BasicInfoType.PURPOSE.getValue(), purpose.getCode());
            BasicInfoUpdater.updateBasicInfo(map, null);
        }

        // Rebinds every item, so the earlier selected item loses its selected background and the
        // tapped one gains it.
        adapter.notifyDataSetChanged();
    }
}
