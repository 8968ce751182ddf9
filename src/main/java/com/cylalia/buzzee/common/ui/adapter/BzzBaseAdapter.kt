/*
 * Fits a subclass's item view into the shared row layout bzz_base_item and binds data to it
 * through its container fl_root_view. onBindViewHolder fills an empty container once from
 * createItemView before calling the base adapter. The base adapter then calls convert, which hands
 * that first child and the item to bindItem.
 */
package com.cylalia.buzzee.common.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cylalia.buzzee.base.R

abstract class BzzBaseAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(
    R.layout.bzz_base_item, null
) {

    override fun convert(helper: BaseViewHolder, o: T) {
        val itemContainer = helper.a<ViewGroup>(R.id.fl_root_view)
        val view = itemContainer.children.firstOrNull()
        if (view != null) {
            bindItem(view, o)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemContainer = holder.a<FrameLayout>(R.id.fl_root_view)
        // A recycled holder keeps its child, so this check stops a second view from being added.
        // If createItemView returns null, the container stays empty and convert skips bindItem.
        if (itemContainer.childCount == 0) {
            createItemView()?.let { view ->
                itemContainer.addView(view)
            }
        }
        super.onBindViewHolder(holder, position)
    }


    abstract fun bindItem(view: View, item: T)

    abstract fun createItemView(): View?
}
