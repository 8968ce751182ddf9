package com.cylalia.buzzee.mine.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.cylalia.base.manager.dialog.BaseBottomDialog
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.databinding.ShowToySwitchDialogBinding

/**
 * Bottom sheet with on, off and cancel choices. The outcome is left entirely to the listener.
 */
class ShowToySwitchDialog(context: Context) : BaseBottomDialog(context) {
    private var binding: ShowToySwitchDialogBinding? = null
    private var listener: OnToySwitchListener? = null

    override fun createContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.show_toy_switch_dialog,null,false)
        binding =ShowToySwitchDialogBinding.bind(view)
        return view
    }

    override fun onContentViewCreated(contentView: View) {
        binding?.tvOn?.text= StringUtils.getString(R.string.overall_pop_up_button16)
        binding?.tvOff?.text= StringUtils.getString(R.string.overall_pop_up_button17)
        binding?.tvCancel?.text= StringUtils.getString(R.string.common_cancel)

        // The buttons never dismiss the dialog themselves. The listener receives the dialog and
        // must close it, and with no listener set a tap does nothing.
        binding?.tvOn?.setOnClickListener { listener?.onToyOnClick(this@ShowToySwitchDialog) }
        binding?.tvOff?.setOnClickListener { listener?.onToyOffClick(this@ShowToySwitchDialog) }
        binding?.tvCancel?.setOnClickListener { listener?.onToyCancel(this@ShowToySwitchDialog) }
    }

    interface OnToySwitchListener {
        fun onToyOnClick(dialog: ShowToySwitchDialog)
        fun onToyOffClick(dialog: ShowToySwitchDialog)
        fun onToyCancel(dialog: ShowToySwitchDialog)
    }

}
