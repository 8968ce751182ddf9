// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseProviderMultiAdapter (not served): each row
// type has a BaseItemProvider (held in m) that gives its layout and binds it.
package com.chad.library.adapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /** The providers by row type. */
    public final Lazy<SparseArray<BaseItemProvider<T>>> m = LazyKt.lazy(SparseArray::new);

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    /** The row type of the item at position. */
    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        // The library also hands the provider this adapter; this stub only records it by row type.
        m.getValue().put(provider.getItemViewType(), provider);
    }

    private BaseItemProvider<T> provider(int viewType) {
        BaseItemProvider<T> provider = m.getValue().get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No provider for row type " + viewType);
        }
        return provider;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(a, position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return provider(viewType).getLayoutId();
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        provider(holder.getItemViewType()).convert(holder, item);
    }
}
