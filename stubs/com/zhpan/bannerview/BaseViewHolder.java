// Stand-in for BannerViewPager's BaseViewHolder (not served): finds a page's views by id (a).
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V a(int viewId) {
        return (V) itemView.findViewById(viewId);
    }
}
