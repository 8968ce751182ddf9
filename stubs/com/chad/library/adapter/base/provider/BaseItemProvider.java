// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseItemProvider (not served): the layout and
// binding of one row type of a BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {
    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);
}
