// Stand-in for BannerViewPager's BaseBannerAdapter (not served): the pages' data (a), their layout
// (getLayoutId, or c) and binding (bindData, or a); the short names are the ones some pages use.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page is bound once per item in a, and getItemCount gives just a.size(), so this stub never
 * loops; BannerViewPager reports a far larger count and wraps positions when looping is on.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    public List<T> a = new ArrayList<>();
    BannerViewPager.OnPageClickListener clickListener;

    public void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize) {
        a(holder, data, position, pageSize);
    }

    public void a(BaseViewHolder<T> holder, T data, int position, int pageSize) {
    }

    public int getLayoutId(int viewType) {
        return c(viewType);
    }

    public int c(int viewType) {
        throw new IllegalStateException("The banner adapter names no page layout");
    }

    public BaseViewHolder<T> b(ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return b(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (clickListener != null && at != RecyclerView.NO_POSITION) {
                clickListener.onPageClick(v, at);
            }
        });
        bindData(holder, a.get(position), position, a.size());
    }

    @Override
    public int getItemCount() {
        return a.size();
    }
}
