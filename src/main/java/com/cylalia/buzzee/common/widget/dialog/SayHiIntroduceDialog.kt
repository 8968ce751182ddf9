/*
 * A dialog that explains the SayHi allowance and how to get more. onCreate fills the title and the
 * SayHi text with the session's sayHiCount, sets a fixed line for likes and wires the back button.
 * The dialog closes on that button or when its window is detached.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.cylalia.base.manager.dialog.BaseDialog
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.base.databinding.SayHiRunOutDialogBinding
import com.cylalia.buzzee.wear_data.WearData

/**
 * 描述：关于SayHi不足及如何获取SayHi弹窗
 */
class SayHiIntroduceDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    private var binding: SayHiRunOutDialogBinding? = null

    /**
     * Only the back button is handled; clicks with any other id, or a null view, do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_back -> dismiss()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SayHiRunOutDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        // The count comes from the session's app config each time the dialog is created.
        binding?.tvTitle?.text = String.format(StringUtils.getString(R.string.discover_greeting_notice1), WearData.getInstance().appSession.appConfigBean.sayHiCount)
        binding?.tvSayHi?.text = String.format(StringUtils.getString(R.string.discover_greeting_notice2),WearData.getInstance().appSession.appConfigBean.sayHiCount)
        binding?.tvLike?.text= StringUtils.getString(R.string.discover_greeting_notice3)
        binding?.ibBack?.setOnClickListener(this)
    }

    /**
     * Once its window is detached, the dialog is dismissed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }
}
