/*
 * Rebuilds its children from the adapter on setAdapter and whenever the adapter's
 * notifyDataChanged calls rebuild, dropping every old view and asking for a new one per item.
 */
package com.cylalia.buzzee.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** A FlowLayout whose children are the views of a TagFlowAdapter. */
public class TagFlowLayout extends FlowLayout {
    private TagFlowAdapter<?> adapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagFlowAdapter<?> adapter) {
        this.adapter = adapter;
        // Lets the adapter's notifyDataChanged reach this layout.
        adapter.attach(this);
        rebuild();
    }

    public TagFlowAdapter<?> getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        removeAllViews();
        TagFlowAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            addView(a.getView(this, i, a.getItem(i)));
        }
    }
}
