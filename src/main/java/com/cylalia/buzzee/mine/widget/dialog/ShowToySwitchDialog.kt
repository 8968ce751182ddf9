package com.cylalia.buzzee.mine.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.cylalia.base.manager.dialog.BaseBottomDialog
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.databinding.ShowToySwitchDialogBinding

/**
 * Bottom sheet with on, off and cancel choices; on and off are handed to the listener.
 */
class ShowToySwitchDialog(context: Context) : BaseBottomDialog(context) {
    private var binding: ShowToySwitchDialogBinding? = null
    var listener: OnToySwitchListener? = null

    override fun createContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.show_toy_switch_dialog,null,false)
        binding =ShowToySwitchDialogBinding.bind(view)
        return view
    }

    override fun onContentViewCreated(contentView: View) {
        binding?.tvOn?.text= StringUtils.getString(R.string.overall_pop_up_button16)
        binding?.tvOff?.text= StringUtils.getString(R.string.overall_pop_up_button17)
        binding?.tvCancel?.text= StringUtils.getString(R.string.common_cancel)

        // On and off hand the choice (its text, and whether toys are shown) to the listener; every
        // button closes the dialog.
        binding?.tvOn?.setOnClickListener { listener?.onToySwitch(binding?.tvOn?.text?.toString(), true); dismiss() }
        binding?.tvOff?.setOnClickListener { listener?.onToySwitch(binding?.tvOff?.text?.toString(), false); dismiss() }
        binding?.tvCancel?.setOnClickListener { dismiss() }
    }

    interface OnToySwitchListener {
        fun onToySwitch(text: String?, enabled: Boolean?)
    }

}
