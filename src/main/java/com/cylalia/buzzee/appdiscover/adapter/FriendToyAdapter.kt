/*
 * RecyclerView adapter that binds each string in the list to the tv_toy_name text of an
 * item_show_toy_list row; a null list is passed straight to BaseQuickAdapter.
 */
package com.cylalia.buzzee.appdiscover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cylalia.buzzee.base.R

class FriendToyAdapter : BaseQuickAdapter<String, BaseViewHolder> {

    constructor(name: MutableList<String>?) : super(R.layout.item_show_toy_list, name)

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_toy_name, item)
    }
}
