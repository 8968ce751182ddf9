/*
 * BaseQuickAdapter that binds each PurposeUIBean into view_purpose_item: text, description, icon
 * and a selection mark. The mark comes only from comparing the item's id with selectedId, so
 * callers change selectedId and then refresh.
 */
package com.cylalia.buzzee.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.bean.PurposeUIBean

/**
 * Adapter for purpose items.
 */
class InfoConstellationAdapter(data: MutableList<PurposeUIBean>?) :
    BaseQuickAdapter<PurposeUIBean, BaseViewHolder>(R.layout.view_purpose_item, data) {
    /**
     * With -1, no row is marked unless an item's id is -1.
     */
    var selectedId: Int = -1
    var selectedPosition = -1


    override fun convert(helper: BaseViewHolder, item: PurposeUIBean) {
        helper.setText(R.id.tv_purpose_txt, item.purposeTxt)
        helper.setText(R.id.tv_describe, item.describeTxt)
        helper.getView<View>(R.id.iv_purpose_ic)
            .setBackgroundResource(item.icResId)
        helper.setImageResource(
            R.id.iv_purpose_sel_state,
            if (selectedId == item.id) R.drawable.choose_item_select else R.drawable.choose_item_un_select
        )
    }
}
