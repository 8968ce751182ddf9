/*
 * Marks a purpose row as selected on a debounced tap and redraws the whole list. It then reports
 * the chosen PurposeUIBean and its bound position to the adapter's listener, if one is set.
 */
package com.cylalia.buzzee.mine.adapter;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.mine.bean.PurposeUIBean;

public class PurposeItemClickListener extends DebouncedClickListener {
    public final PurposeAdapter adapter;

    public final int position;

    /**
     * The position is fixed at bind time and used to index purposes, so it must still be valid for
     * that list when the tap arrives.
     */
    public PurposeItemClickListener(PurposeAdapter purposeAdapter, int position) {
        adapter = purposeAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        //保存选中信息
        adapter.selectedId = adapter.purposes.get(position).getId();
        //通知选中状态
        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            PurposeUIBean item = adapter.purposes.get(position);
            adapter.listener.onPurposeSelected(item, position);
        }
    }
}
