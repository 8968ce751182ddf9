/*
 * A small floating invite notice. It inflates float_rec_control_invite_small_view, forces itself
 * visible on each initView, sets the label from chat_toy_text2, and hands clicks to
 * ToTopClickListener. It supplies an empty filter list.
 */
package com.cylalia.buzzee.appmessage.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.f0_2
import com.cylalia.buzzee.appmessage.R
import com.cylalia.buzzee.common.floatview.BaseFloatView
import app.analytics.ToTopClickListener

class RecControlInviteSmallFloat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseFloatView(context, attrs) {
    override fun getFloatTag(): String {
        return "RecControlInviteSmallFloat"
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }
    override fun getContentId(): Int {
        return R.layout.float_rec_control_invite_small_view
    }

    override fun initView() {
        this.visibility = View.VISIBLE
        val tv_rec_invite = contentView.findViewById<AppCompatTextView>(R.id.tv_rec_invite)
        // The label is looked up in the inflated content; if it is absent, the text is skipped.
        tv_rec_invite?.text = f0_2.a(R.string.chat_toy_text2)
        // The listener gets this view itself, together with 4.
        this.setOnClickListener(ToTopClickListener(this, 4))
    }


    override fun getFilterClass(): Array<String> {
        return arrayOf()
    }
}
