/*
 * Bottom dialog listing four purpose options, with the row matching initialPurposeCode
 * highlighted. The current choice is held in selectedPurpose: it starts as a bare bean holding the
 * initial code and is replaced by whichever row is clicked. Save passes that choice to the
 * listener and closes the dialog; back closes it without reporting. Dismissing also detaches the
 * list's adapter.
 */
package com.cylalia.buzzee.mine.widget.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.cylalia.base.data.CommonEnum
import com.cylalia.base.manager.dialog.BaseBottomDialog
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.base.databinding.DialogConstellationsBinding
import com.cylalia.buzzee.mine.adapter.InfoConstellationAdapter
import com.cylalia.buzzee.mine.bean.PurposeUIBean
import app.config.BasicInfoUpdater

class InfoConstellationsDialog(context: Context,  private var initialPurposeCode: Int?) :
    BaseBottomDialog(context) {
    private var binding: DialogConstellationsBinding? = null
    var listener: OnConstellationSelectListener? = null
    private var adapter: InfoConstellationAdapter? = null
    private var selectedPurpose: PurposeUIBean? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_constellations, null, false)
        binding = DialogConstellationsBinding.bind(view)
        return view
    }

    override fun onContentViewCreated(contentView: View) {
        binding?.tvTitle?.text = StringUtils.getString(R.string.information_purpose_notice_text2)
        binding?.tvSave?.text = StringUtils.getString(R.string.common_save)
        // The placeholder bean carries only the code, with icon -1 and empty texts, so saving
        // without a click still reports the initial code. With no initial code it is null and the
        // listener receives null.
        selectedPurpose = initialPurposeCode?.let { PurposeUIBean(it, -1, "", "") }

        binding?.tvConstellationList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val list: MutableList<PurposeUIBean> =  ArrayList<PurposeUIBean>().apply {
            add(PurposeUIBean(CommonEnum.Purpose.ONLINE_DATING.code, R.drawable.purpose_dating, CommonEnum.Purpose.ONLINE_DATING.value, CommonEnum.Purpose.ONLINE_DATING.describe))
            add(PurposeUIBean(CommonEnum.Purpose.JUST_CHATING.code, R.drawable.purpose_chating, CommonEnum.Purpose.JUST_CHATING.value, CommonEnum.Purpose.JUST_CHATING.describe))
            add(PurposeUIBean(CommonEnum.Purpose.LOOKING_FOR_INTIMACY.code, R.drawable.purpose_intimacy1, CommonEnum.Purpose.LOOKING_FOR_INTIMACY.value, CommonEnum.Purpose.LOOKING_FOR_INTIMACY.describe))
            add(PurposeUIBean(CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.code, R.drawable.purpose_toys, CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.value, CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.describe))
        }

        adapter = InfoConstellationAdapter(list)
        // Only the highlight is set here; selectedPurpose is already the placeholder.
        initialPurposeCode?.let { adapter?.selectedId = it }
        binding?.tvConstellationList?.adapter = adapter

        // A click stores the full bean at that position, replacing the placeholder.
        adapter?.setOnItemClickListener { _, _, position ->
            selectedPurpose = list[position]
        }

        binding?.tvSave?.setOnClickListener {
            // Without a listener nothing is reported, but the dialog still closes.
            listener?.onSelect(selectedPurpose)
            dismiss()
        }

        binding?.ivBack?.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss(), so the list's adapter is detached even when the dialog
        // closes through back or save.
        binding?.tvConstellationList?.let {
            it.adapter = null
            with(it) { setNullableAdapter() }
        }
    }

    /** Saves the chosen purpose to the profile; a placeholder bean (no row clicked) saves its code too. */
    interface OnConstellationSelectListener {
        fun onSelect(purpose: PurposeUIBean?) {
            // A null purpose skips the update. Otherwise a one-entry map keyed by the PURPOSE
            // type's value, holding the bean's id, is sent with a null second argument.
            purpose?.let { BasicInfoUpdater.updateBasicInfo(hashMapOf<String, Any>(CommonEnum.BasicInfoType.PURPOSE.value to it.id), null) }
        }
    }
}
