/*
 * A bottom dialog that lists the gender or sexual-orientation labels from the session's gender
 * config and lets the user toggle them before saving. The base class must call createContentView
 * before onContentViewCreated, because the binding is set in the first. onContentViewCreated sizes
 * the window, builds the list through loadLabels and starts a config fetch. One labels list is
 * shared by the adapter, the item-click toggle and the save handler. Save reports the selected
 * label and the gender through onConfirm.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.GenderCallback
import app.callback3.DebouncedClickListener
import com.blankj.utilcode.util.StringUtils
import com.cylalia.base.data.CommonEnum
import com.cylalia.base.manager.dialog.BaseBottomDialog
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.base.databinding.CommonDialogGenderLabelBinding
import com.cylalia.buzzee.common.adapter.GenderLabelAdapter
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.bean.response.AppGenderConfigResBean
import app.config.GenderConfigLoader
import app.emoji.ScreenUtils

/**
 * 描述：选择性别标签互动弹窗
 */
class GenderLabelDialog(context: Context, private var gender: Int, private var selectedId: Int?) : BaseBottomDialog(context) {

    /**
     * Set in createContentView; touching it before then throws.
     */
    private lateinit var mBinding: CommonDialogGenderLabelBinding

    /**
     * The adapter holds this same list, so loadLabels clears and refills it in place rather than
     * replacing it.
     */
    private var labels: MutableList<AppGenderConfigResBean.InfoBean> = arrayListOf()
    private var adapter: GenderLabelAdapter? = null

    var onConfirm: ((AppGenderConfigResBean.InfoBean?, Int) -> Unit)? = null

    override fun createContentView(): View {
        mBinding = CommonDialogGenderLabelBinding.inflate(LayoutInflater.from(context), null, false)
        return mBinding.root
    }

    override fun onContentViewCreated(contentView: View) {
        // Half the screen height, full width, anchored to the bottom.
        window?.attributes = window?.attributes?.apply {
            height = ScreenUtils.getScreenHeight(context) / 2
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }

        mBinding.tvSave.text = StringUtils.getString(R.string.common_save)

        loadLabels()
        // The list is built first from whatever config the session holds now, before the fetch
        // starts.
        GenderConfigLoader.fetchGenderConfig(GenderCallback(this))

        mBinding.ivBack.setOnClickListener { dismiss() }
        mBinding.tvSave.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                var bean: AppGenderConfigResBean.InfoBean? = null
                // Selecting one item never clears the others, so several can be selected; the loop
                // keeps the last one in list order. With items 1 and 3 selected, item 3 is
                // reported.
                labels.forEach {
                    if (it.isSelect) {
                        bean = it
                    }
                }
                // An empty list means onConfirm is never called. A non-empty list with nothing
                // selected calls it with a null label.
                if (labels.size > 0) {
                    onConfirm?.invoke(bean, gender)
                }
                cancel()
            }
        })
        // The adapter exists by now because loadLabels ran above. Each toggle flips both the
        // view's state and the shared list entry, with no adapter refresh.
        adapter?.setOnItemClickListener { _, view, position ->
            (view as AppCompatTextView).apply {
                val item = adapter?.getItem(position)
                if (item == null) {
                    return@apply
                } else if (item.isSelect) {
                    isSelected = false
                    labels[position].isSelect = false
                } else {
                    if (labels.size > 0) {
                        isSelected = true
                        labels[position].isSelect = true
                    }
                }
            }
        }
    }

    /**
     * Can be called again: it resets the title, empties the list and refills it for the current
     * gender. An unmatched gender leaves the list empty. The first call creates the adapter; later
     * calls only refresh it.
     */
    fun loadLabels() {
        mBinding.tvTitle.text = StringUtils.getString(R.string.information_gender_text3)
        labels.clear()
        when (CommonEnum.Gender.getGender(gender)) {
            CommonEnum.Gender.MALE -> {
                addLabels(WearData.getInstance().appSession.appGenderConfigResBean?.male)
            }
            CommonEnum.Gender.FEMALE -> {
                addLabels(WearData.getInstance().appSession.appGenderConfigResBean?.female)
            }
            CommonEnum.Gender.NON_BINARY -> {
                addLabels(WearData.getInstance().appSession.appGenderConfigResBean?.nonBinary)
            }
            CommonEnum.Gender.SEXUAL_ORIENTATION -> {
                // Only this case replaces the default title.
                mBinding.tvTitle.text = StringUtils.getString(R.string.me_info_edit_text13)
                addLabels(WearData.getInstance().appSession.appGenderConfigResBean?.sexOrientation)
            }
            else -> {}
        }
        if (adapter == null) {
            adapter = GenderLabelAdapter(labels)
            mBinding.rvList.layoutManager = LinearLayoutManager(context)
            mBinding.rvList.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    // Copies each label, marking the one matching selectedId as selected
    private fun addLabels(sexOrientation: List<AppGenderConfigResBean.InfoBean>?) {
        sexOrientation?.forEach {
            // Null or DEFAULT_SELECTION means nothing is preselected. With selectedId 5, only the
            // copy with id 5 starts selected. Copies keep toggles from changing the session's
            // config beans.
            if (selectedId != null && selectedId != DEFAULT_SELECTION && selectedId == it.id) {
                val bean = AppGenderConfigResBean.InfoBean(it.id, it.value, it.sort, true)
                labels.add(bean)
            } else {
                val bean = AppGenderConfigResBean.InfoBean(it.id, it.value, it.sort, false)
                labels.add(bean)
            }
        }
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
