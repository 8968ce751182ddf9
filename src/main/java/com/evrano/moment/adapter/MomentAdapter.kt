package com.evrano.moment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrano.moment.R
import com.evrano.moment.view.MomentView
import com.cylalia.buzzee.wear_data.moment.Moment

/**
 * The moments tab's list: one MomentView a row; the last row keeps spacing below it instead of a line.
 */
class MomentAdapter(data: MutableList<Moment>) :
    BaseQuickAdapter<Moment, BaseViewHolder>(R.layout.layout_moment_item, data) {

    override fun convert(holder: BaseViewHolder, item: Moment) {
        val momentView = holder.getView<MomentView>(R.id.moment_view)
        momentView.bindMoment(item)
        // Only the row at the last position drops its line. A row that was last keeps no line
        // after items are appended, until it is bound again.
        momentView.setSplitLine(holder.layoutPosition != itemCount - 1)
    }
}
