package com.cylalia.buzzee.common.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Gives a TagFlowLayout one view per item of its list; notifyDataChanged has the layout build its
 * views again from the list as it now is.
 */
public abstract class TagFlowAdapter<T> {
    /**
     * Public and read afresh on every rebuild; change or replace it, then call notifyDataChanged
     * to show the change.
     */
    public List<T> dataList;
    private TagFlowLayout layout;

    public TagFlowAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    /**
     * Does nothing until a TagFlowLayout has taken this adapter through setAdapter.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
