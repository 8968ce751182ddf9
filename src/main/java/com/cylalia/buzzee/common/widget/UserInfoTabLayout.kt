/*
 * Inflates one of two title/value tab layouts into itself, choosing the "mina" variant when isMine
 * is null or true. It fills both texts only when title and value are both non-empty, and setValue
 * can change the value text afterwards.
 */
package com.cylalia.buzzee.common.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.cylalia.buzzee.base.R

class UserInfoTabLayout(context: Context, isMine: Boolean?, title: String?, value: String) : LinearLayout(
    context) {

    var tvValue: TextView? = null

    init {
        val view = if( isMine == null || isMine){
            LayoutInflater.from(context).inflate(R.layout.view_user_info_mina_tab, this)
        }else{
            LayoutInflater.from(context).inflate(R.layout.view_user_info_tab, this)
        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvValue = view.findViewById<TextView>(R.id.tv_value)

        // If either string is empty, neither text is set, and both views keep whatever their
        // layout XML supplies.
        if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(value)) {
            tvTitle.text = title
            tvValue?.text = value
        }
    }

    fun getTextView(): TextView? {
        return tvValue
    }

    fun setValue(value: String) {
        tvValue?.text = value
    }
}
