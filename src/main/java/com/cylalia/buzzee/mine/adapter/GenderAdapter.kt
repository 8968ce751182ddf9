/*
 * RecyclerView adapter that shows one row per gender, with an icon, a name, a detail label and a
 * selection mark. The row whose genderCode equals selectedCode gets the selected drawable. Callers
 * fill items and then call notify themselves. A tap on a detail label goes to GenderClickListener,
 * which edits items and selectedCode in place and then refreshes this adapter. A tap anywhere else
 * on the row goes to ItemClickListener.
 */
package com.cylalia.buzzee.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import click.ItemClickListener
import com.blankj.utilcode.util.f0_2
import com.cylalia.base.data.CommonEnum
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.bean.GenderUIBean

class GenderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val context: Context?

    constructor(context: Context?) : super() {
        this.context = context
    }

    /**
     * Starts at -1, so no row shows the selected mark until a caller or GenderClickListener sets
     * it, unless some genderCode is -1.
     */
    var selectedCode = -1
    /**
     * GenderClickListener mutates this list and its beans in place, so any change must be followed
     * by a notify call.
     */
    val items = mutableListOf<GenderUIBean>()
    /**
     * Called by GenderClickListener after a label dialog is confirmed, with the clicked row and
     * its position.
     */
    var selectListener: ((
        item: GenderUIBean,
        position: Int,
    ) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    inner class GenderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var genderIcon: AppCompatImageView? = itemView.findViewById(R.id.iv_gender_ic)
        var genderText: AppCompatTextView? = itemView.findViewById(R.id.tv_gender_txt)
        var genderDetail: AppCompatTextView? = itemView.findViewById(R.id.dtv_gender_detail)
        var selectState: AppCompatImageView? = itemView.findViewById(R.id.iv_gender_sel_state)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast is safe because onCreateViewHolder only ever creates GenderHolder.
        holder as GenderHolder
        val genderCode = items[position].genderCode
        holder.genderIcon?.setImageResource(items[position].genderDawRes)
        // The displayed name comes from the CommonEnum lookup by code, not from the bean.
        holder.genderText?.text = CommonEnum.Gender.getGender(genderCode).value
        // A detail id of 0 or less falls back to the default string resource; GenderClickListener
        // stores 0 when it clears a row.
        holder.genderDetail?.text = if (items[position].genderDetailsId > 0) {
            f0_2.e(items[position].genderDetails, false)
        } else {
            f0_2.a(R.string.information_gender_text3)
        }
        holder.selectState?.setImageResource(if (items[position].genderCode == selectedCode) R.drawable.choose_item_select else R.drawable.choose_item_un_select)
        // Both listeners are rebuilt on each bind and capture that bind's position.
        holder.itemView.setOnClickListener(ItemClickListener(this, position))
        holder.genderDetail?.setOnClickListener(GenderClickListener(this, genderCode, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.view_gender_item, parent, false)
        return GenderHolder(itemView)
    }
}
