/*
 * Fragment in a profile-completion flow that lists three gender rows, preselects the gender stored
 * in the user session and enables the next button once a gender is known or picked. initView sets
 * the texts, disables the button and calls setupGenderList. setupGenderList builds the rows,
 * creates the adapter once, applies the stored selection, installs the adapter and wires a select
 * callback that enables the button. onPause runs setupGenderList again, and getParams reports the
 * session's gender and tag id rather than the adapter's selection.
 */
package com.cylalia.buzzee.mine.ui.fragment.completeinfo

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.cylalia.buzzee.mine.R.color
import com.cylalia.base.data.CommonEnum
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.adapter.GenderAdapter
import com.cylalia.buzzee.mine.bean.GenderUIBean
import com.cylalia.buzzee.mine.databinding.FragmentCompleteGenderBinding
import com.cylalia.buzzee.wear_data.WearData
import moment.ui.PageClickListener
import provider.FragmentParamsProvider

class CompleteGenderFragment : BaseFragment(), FragmentParamsProvider {


    var genderAdapter: GenderAdapter? = null

    companion object {
        const val DEFAULT_GENDER_INDEX = 0
    }

    override fun createBinding(): ViewBinding =
        FragmentCompleteGenderBinding.inflate(layoutInflater)


    override fun initData() {
        // The next button's clicks go to a PageClickListener built with this fragment and 4.
        with(binding as FragmentCompleteGenderBinding) { tvNext.setOnClickListener(PageClickListener(this@CompleteGenderFragment, 4)) }
    }

    override fun initView() {
        with(binding as FragmentCompleteGenderBinding) {

            tvGenderTitle.text = StringUtils.getString(R.string.information_basic_notice_text3)
            tvGenderTip1.text = StringUtils.getString(R.string.information_gender_text1)
            tvGenderTip2.text = StringUtils.getString(R.string.information_gender_text2)
            tvNext.text = StringUtils.getString(R.string.information_basic_button1)
            // The button starts disabled; setupGenderList re-enables it right away when the
            // session already holds a gender.
            setNextButtonEnabled(false)
            setupGenderList()
        }
    }


    fun setupGenderList() {
        // Every row starts with detail id 0 and the generic detail text; only the row matching a
        // stored gender gets its own tag below.
        val genderSrc = ArrayList<GenderUIBean>().apply {
            add(
                GenderUIBean(
                    CommonEnum.Gender.MALE.code,
                    0,
                    StringUtils.getString(R.string.information_gender_text3),
                    R.drawable.signup_icon_gender_male
                )
            )
            add(
                GenderUIBean(
                    CommonEnum.Gender.FEMALE.code,
                    0,
                    StringUtils.getString(R.string.information_gender_text3),
                    R.drawable.signup_icon_gender_female
                )
            )
            add(
                GenderUIBean(
                    CommonEnum.Gender.NON_BINARY.code,
                    0,
                    StringUtils.getString(R.string.information_gender_text3),
                    R.drawable.signup_icon_gender_non_binary
                )
            )
        }

        // The adapter is created once and reused on later calls from onPause. With no context it
        // stays null, and every genderAdapter?. step below is skipped.
        if (genderAdapter == null) {
            genderAdapter =  context?.let { GenderAdapter(it) }

        }

        val gender = WearData.getInstance().userSession.userInfoBean.gender
        // A gender above 0 counts as stored. For example, if it equals the FEMALE code, that row
        // takes the session's genderTagId and genderTag, or the default text when the tag is null.
        // The button is enabled, and that code is marked selected.
        if (gender > 0) {
            genderSrc.forEach {
                if (it.genderCode == gender) {
                    it.genderDetailsId = WearData.getInstance().userSession.userInfoBean.genderTagId
                    it.genderDetails = WearData.getInstance().userSession.userInfoBean.genderTag
                        ?: StringUtils.getString(R.string.information_gender_text3)
                }
            }
            setNextButtonEnabled(true)
            genderAdapter?.selectedCode = gender
        }

        genderAdapter?.apply {
            // Clearing first keeps repeated calls from duplicating rows.
            items.clear()
            items.addAll(genderSrc)
            notifyDataSetChanged()
        }

        with(binding as FragmentCompleteGenderBinding) {
            rvGender.adapter = genderAdapter
            rvGender.layoutManager = LinearLayoutManager(context)
        }

        genderAdapter?.apply {
            // Any selection enables the button; nothing here disables it again.
            selectListener = { _, _ ->
                setNextButtonEnabled(true)
            }
        }

    }


    /**
     * The enabled state raises elevation to 20 and tints the shadow; the disabled state drops
     * elevation to 0.
     */
    fun setNextButtonEnabled(isEnabled: Boolean) {
        with(binding as FragmentCompleteGenderBinding) {
            if (isEnabled) {
                tvNext.apply {
                    elevation = 20F

                    // outlineSpotShadowColor exists only from API 28 (P), so older devices keep
                    // the default shadow.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        outlineSpotShadowColor = ColorUtils.getColor(color.buttom_start_color)
                    }
                    setEnabled(true)
                }
            } else {
                tvNext.setEnabled(false)
                tvNext.apply {
                    elevation = 0F
                }
            }
        }
    }




    /**
     * 此页面用不到
     */
    override fun reset() {

    }

    /**
     * 此页面用不到
     */
    override fun initData(savedState: Bundle?) {
    }

    /**
     * Both values are read from the session's userInfoBean, not from the row chosen in the
     * adapter.
     */
    override fun getParams(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        map["gender"] = WearData.getInstance().userSession.userInfoBean.gender
        map["genderTagId"] = WearData.getInstance().userSession.userInfoBean.genderTagId
        return map
    }

    override fun onPause() {
        super.onPause()
        // Rebuilds the rows from the session, so the list matches the stored gender when the page
        // is shown again.
        setupGenderList()
    }

    /**
     * 是否开启动画
     */
    override fun isAnimationEnabled() = true
    override fun isCancelable() = false
}
