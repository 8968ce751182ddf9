package com.cylalia.buzzee.common.adapter

import android.widget.TextView
import com.blankj.utilcode.util.f0_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.wear_data.app.bean.response.AppGenderConfigResBean

class GenderLabelAdapter : BaseQuickAdapter<AppGenderConfigResBean.InfoBean, BaseViewHolder> {
    constructor() : super(R.layout.item_gender_label, null)
    constructor(list: MutableList<AppGenderConfigResBean.InfoBean>) : super(
        R.layout.item_gender_label,
        list
    )

    /**
     * Binds one gender option: the row is the name, whose selected state follows isSelect and
     * shows its check icon, so a row shows as checked and highlighted together.
     */
    override fun d(baseViewHolder: BaseViewHolder, data: AppGenderConfigResBean.InfoBean) {
        val tvName = baseViewHolder.a(R.id.tv_name) as TextView
        tvName.text = f0_2.d(data.value)
        tvName.isSelected = data.isSelect
    }

}
