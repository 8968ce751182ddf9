/*
 * Long-press handler that ChattingListFragment sets on its conversation adapter; it keeps a
 * reference to that fragment.
 */
package com.cylalia.buzzee.appmessage.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class ItemLongClickListener(val fragment:ChattingListFragment):OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
