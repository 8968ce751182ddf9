/*
 * Bottom-sheet filter dialog that loads a ScreenedUIBean into gender toggles, an age range slider,
 * purpose checkboxes and a constellation summary, then writes the edits back into that same bean.
 * onContentViewCreated reads the bean once to set the views, while the gender flags and
 * minAge/maxAge fields hold the pending choices as the user interacts. Confirm copies those
 * choices and the checkbox states into the bean and marks it type 1. Reset builds a fresh bean
 * seeded from the signed-in user's own purpose and gender and marks it type 0. Both hand the bean
 * to the listener and close the dialog; the bean must be non-null before the content is built,
 * since every read uses !!.
 */
package com.cylalia.buzzee.appdiscover.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.chat3.ActionLogger
import app.callback3.DebouncedClickListener
import app.nearby.ScreenedDialogListener
import com.blankj.utilcode.util.f0_2
import com.cylalia.base.data.CommonEnum.Gender
import com.cylalia.base.data.CommonEnum.Purpose
import com.cylalia.base.manager.dialog.BaseBottomDialog
import com.cylalia.buzzee.appdiscover.R
import com.cylalia.buzzee.appdiscover.databinding.CommonDialogScreenedBinding
import com.cylalia.buzzee.common.widget.custom.CustomCheckBox
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean
import java.util.HashMap

class ScreenedDialog(
    context: Context,
    var screenedBean: ScreenedUIBean?,
    var listener: ScreenedListener?
) :
    BaseBottomDialog(
        context
    ), View.OnClickListener {
    /**
     * Set in createContentView, which must run before onContentViewCreated reaches any view
     * through it.
     */
    lateinit var binding: CommonDialogScreenedBinding

    // 定义一个Boolean变量来记录是否已进行过选择
    var maleSelected = false
    /**
     * The three gender flags are pending choices: onContentViewCreated seeds them from the bean,
     * onClick toggles them, and they reach the bean only when Confirm is tapped.
     */
    var femaleSelected = false
    var unisexSelected = false
    /**
     * Defaults used when the bean's age bound is 0; the upper default of 61 is above 60, so the
     * label shows it as 60+.
     */
    var minAge = 18
    var maxAge = 61
    /**
     * Filled in onContentViewCreated; purposeBoxes[i] maps to datingPurposeList[i], and the gender
     * arrays share the male, female, unisex order.
     */
    var purposeBoxes = arrayOfNulls<CustomCheckBox>(4)
    var genderLabels = arrayOfNulls<TextView>(3)
    var genderLayouts = arrayOfNulls<RelativeLayout>(3)

    /**
     * Confirm, Reset and the constellation click cast the listener to ScreenedDialogListener, so
     * whatever is passed in must implement that type as well.
     */
    interface ScreenedListener {

    }

    /**
     * Inflates the layout with no parent and binds it, so the binding is ready when
     * onContentViewCreated runs.
     */
    override fun createContentView(): View {
        var view:View = LayoutInflater.from(context).inflate(R.layout.common_dialog_screened,null,false)
        binding =  CommonDialogScreenedBinding.bind(view)
        return view
    }

    /**
     * Fills the labels and the view arrays, mirrors the bean into the view state, then wires the
     * slider, constellation, Confirm and Reset handlers; the arrays are filled before any handler
     * that indexes them can run.
     */
    override fun onContentViewCreated(contentView: View) {
        binding.tvDiscoverSelectText1.text = f0_2.a(R.string.discover_select_text1)
        binding.tvMale.setText(f0_2.a(R.string.information_basic_option_gender1))
        binding.tvFemale.setText(f0_2.a(R.string.information_basic_option_gender2))
        binding.tvUnisex.setText(f0_2.a(R.string.information_basic_option_gender3))
        binding.tvTitleAge.setText(f0_2.a(R.string.discover_select_text2))
        binding.tvDiscoverSelectText3.setText(f0_2.a(R.string.discover_select_text3))
        binding.tvDiscoverSelectText4.setText(f0_2.a(R.string.discover_select_text4))
        binding.tvDiscoverSelectConstellationsText14.setText(f0_2.a(R.string.discover_select_Constellations_text14))
        binding.tvDiscoverSelectConstellationsText15.setText(f0_2.a(R.string.discover_select_Constellations_text15))

        binding.btnReset.setText(f0_2.a(R.string.overall_pop_up_button14))
        binding.btnConfirm.setText(f0_2.a(R.string.discover_select_button))

        genderLayouts[0] = binding.rvMale
        genderLayouts[1] = binding.rvFemale
        genderLayouts[2] = binding.rvUnisex
        for (ll in genderLayouts) {
            ll!!.setOnClickListener(this)
        }

        purposeBoxes[0] = binding.rbDating
        purposeBoxes[1] = binding.rbChating
        purposeBoxes[2] = binding.rbIntimacy
        purposeBoxes[3] = binding.rbToy

        genderLabels[0] = binding.tvMale
        genderLabels[1] = binding.tvFemale
        genderLabels[2] = binding.tvUnisex

        // A gender slot counts as selected only when it holds its own fixed value: 1 at index 0, 2
        // at index 1 and 3 at index 2. Any other value, including 0, leaves it unselected.
        if(screenedBean!!.genders[0] == 1){
            maleSelected = true
        }else{
            maleSelected = false
        }
        binding.tvMale.isSelected = maleSelected
        binding.rvMale.setSelected(maleSelected)



        if(screenedBean!!.genders[1] == 2){
            femaleSelected = true
        }else{
            femaleSelected = false
        }
        binding.tvFemale.isSelected = femaleSelected
        binding.rvFemale.setSelected(femaleSelected)

        if(screenedBean!!.genders[2] == 3){
            unisexSelected = true
        }else{
            unisexSelected = false
        }

        binding.tvUnisex.isSelected = unisexSelected
        binding.rvUnisex.setSelected(unisexSelected)

        // A bound of 0 means unset and keeps the default, so a bean holding [0, 0] opens the
        // slider at 18 to 61.
        if(screenedBean!!.ageRange[0] != 0)
            minAge = screenedBean!!.ageRange[0]
        if(screenedBean!!.ageRange[1] != 0)
            maxAge = screenedBean!!.ageRange[1]

        binding.seekBar.setValues(minAge,maxAge)

        // Queued with post, so it runs on a later turn of the main thread. It shows Any when the
        // saved range is null or empty, or when no constellation list is loaded.
        binding.tvConstellations.post {
            // Initialize UI state
                if (screenedBean!!.constellationRange == null || screenedBean!!.constellationRange!!.contentEquals(
                        intArrayOf()
                    ) ||(ConstellationManager.instance.getAllConstellationList().isEmpty() && screenedBean!!.constellationRange!= null)
                ) {
                    binding.tvConstellations.text = "Any"
                }else {
                    // Appends each loaded constellation whose id is in the range, so ids [2, 5]
                    // give "X, Y, " before trimming; if no id matches, the text ends up empty
                    // rather than Any.
                    var builder:StringBuilder = StringBuilder()
                    for(c in ConstellationManager.instance.getAllConstellationList()){
                        for(ca in screenedBean!!.constellationRange){
                            if(c.id == ca){
                                builder.append(c.zodiac_name).append(", ")
                            }
                        }
                    }
                    // Removes the trailing comma and space left by the last append.
                    if(builder.length>0) {
                        builder.delete(builder.length - 2, builder.length)
                    }
                    binding.tvConstellations.text = builder.toString()
                }
        }




        // Any nonzero value checks the matching box; Confirm later writes back i+1, not the
        // original value.
        if(screenedBean!!.datingPurposeList[0] != 0) {
            purposeBoxes!![0]!!.isChecked = true
        }else{
            purposeBoxes!![0]!!.isChecked = false
        }

        if(screenedBean!!.datingPurposeList[1] != 0) {
            purposeBoxes!![1]!!.isChecked = true
        }else{
            purposeBoxes!![1]!!.isChecked = false
        }

        if(screenedBean!!.datingPurposeList[2] != 0) {
            purposeBoxes!![2]!!.isChecked = true
        }else{
            purposeBoxes!![2]!!.isChecked = false
        }

        if(screenedBean!!.datingPurposeList[3] != 0) {
            purposeBoxes!![3]!!.isChecked = true
        }else{
            purposeBoxes!![3]!!.isChecked = false
        }

        if(screenedBean!!.isSeeOtherPurpose){
            binding.cbPurpose.isChecked = true
        }else{
            binding.cbPurpose.isChecked = false
        }

        // Set click listeners
        binding.tvConstellations.setOnClickListener(object : DebouncedClickListener() {
            // Does nothing without a listener; opening the constellation choice is left to the
            // listener.
            override fun onDebouncedClick(v: View) {
                if (listener != null) {
                    (listener as ScreenedDialogListener).onConstellationsClick()
                }
            }
        })
        binding.seekBar.setOnSeekBarChangeListener(object : TwoWaySeekBar.OnRangeChangeListener {
            override fun onRangeChanged(minValue: Int, maxValue: Int) {
                minAge = minValue
                maxAge = maxValue
                // For example, 25 and 61 give 25-60+, 30 and 30 give 30, and 61 and 61 give 60+;
                // minAge and maxAge keep the raw values for Confirm.
                val tvAge = minValue.toString() + "-" + (if (maxAge > 60) "60+" else maxValue.toString())
                binding.tvAge.text = if (minAge == maxAge) (if (maxAge > 60) "60+" else maxValue.toString()) else tvAge
            }
        })
        binding.btnConfirm.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if (listener != null) {
                    // Rebuilds each of the three gender slots from its flag, writing that gender's
                    // code when it is selected and 0 when it is not.
                    for (i in genderLayouts!!.indices) {
                        if(i == 0){
                            if(maleSelected){
                                screenedBean!!.genders[i] = Gender.MALE.code
                            }else{
                                screenedBean!!.genders[i] = 0
                            }
                        }else if(i == 1){
                            if(femaleSelected){
                                screenedBean!!.genders[i] = Gender.FEMALE.code
                            }else{
                                screenedBean!!.genders[i] = 0
                            }
                        }else if(i == 2){
                            if(unisexSelected){
                                screenedBean!!.genders[i] = Gender.NON_BINARY.code
                            }else{
                                screenedBean!!.genders[i] = 0
                            }
                        }
                    }
                    // A checked box i stores i+1, so checking only the third box stores [0, 0, 3,
                    // 0]; an unchecked box stores 0.
                    for (i in purposeBoxes!!.indices) {
                        if(purposeBoxes!![i]!!.isChecked) {
                            screenedBean!!.datingPurposeList[i] = i+1
                        }else{
                            screenedBean!!.datingPurposeList[i] = 0

                        }
                    }

                    screenedBean!!.ageRange[0] = minAge
                    screenedBean!!.ageRange[1] = maxAge
                    screenedBean!!.setSeeOtherPurpose(binding.cbPurpose.isChecked)
                    // Type 1 separates a confirmed filter from the type 0 that Reset sets.
                    screenedBean!!.setType(1)

                    (listener as ScreenedDialogListener).updateScreenedUI(screenedBean)

                    // Closes the dialog only after the listener has received the bean; without a
                    // listener the tap does nothing and the dialog stays open.
                    cancel()
                }
            }
        })

        binding.btnReset.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if (listener != null) {
                    // Replaces the reference instead of editing it, so the bean first passed in is
                    // left unchanged and the listener gets the new one.
                    screenedBean = ScreenedUIBean()

                    // Only the slot for the user's own purpose is set, and it holds that purpose
                    // code. If the purpose matches none of the four, the new bean's default list
                    // is kept.
                    if (WearData.getInstance().userSession.userInfoBean.datingPurpose == Purpose.ONLINE_DATING.getCode()) {
                        screenedBean!!.datingPurposeList = intArrayOf(
                            WearData.getInstance().userSession.userInfoBean.datingPurpose,
                            0, 0, 0
                        )
                    } else if (WearData.getInstance().userSession.userInfoBean.datingPurpose == Purpose.JUST_CHATING.getCode()) {
                        screenedBean!!.datingPurposeList = intArrayOf(
                            0,
                            WearData.getInstance().userSession.userInfoBean.datingPurpose,
                            0, 0
                        )
                    } else if (WearData.getInstance().userSession.userInfoBean.datingPurpose == Purpose.LOOKING_FOR_INTIMACY.getCode()) {
                        screenedBean!!.datingPurposeList = intArrayOf(
                            0, 0,
                            WearData.getInstance().userSession.userInfoBean.datingPurpose, 0
                        )
                    } else if (WearData.getInstance().userSession.userInfoBean.datingPurpose == Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.getCode()) {
                        screenedBean!!.datingPurposeList = intArrayOf(
                            0, 0, 0,
                            WearData.getInstance().userSession.userInfoBean.datingPurpose
                        )
                    }

                    // A male user gets female only and a female user gets male only; any other
                    // gender gets non-binary only.
                    if (WearData.getInstance().userSession.userInfoBean.gender == Gender.MALE.getCode()) {
                        screenedBean!!.genders = intArrayOf(
                            0,
                            Gender.FEMALE.getCode(), 0
                        )
                    } else if (WearData.getInstance().userSession.userInfoBean.gender == Gender.FEMALE.getCode()) {
                        screenedBean!!.genders = intArrayOf(
                            Gender.MALE.getCode(),
                            0, 0
                        )
                    } else {
                        screenedBean!!.genders = intArrayOf(
                            0, 0,
                            Gender.NON_BINARY.getCode()
                        )
                    }

                    // Reset also turns seeing other purposes back on, whatever the checkbox
                    // showed.
                    screenedBean!!.setType(0)
                    screenedBean!!.setSeeOtherPurpose(true)
                    (listener as ScreenedDialogListener).updateScreenedUI(screenedBean)

                    cancel()
                }
            }
        })
        // Records that this dialog was shown as the filters page each time its content is set up.
        logPage("filters")
    }

    /**
     * Puts the page name under the key page and sends it under a fixed event id through the shared
     * ActionLogger instance.
     */
    private fun logPage(page:String){
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        map["page"] = page
        ActionLogger.LoggerHolder.instance.logEvent("Y0031",map)
    }

    // Click listeners for gender layouts
    override fun onClick(v: View) {
        // Each tap only flips the pending flag and the selected look of that row's label and
        // layout; nothing reaches the bean until Confirm.
        when (v.id) {
            R.id.rv_male -> {
                maleSelected = !maleSelected
                binding.tvMale.isSelected = maleSelected
                binding.rvMale.isSelected = maleSelected

            }
            R.id.rv_female -> {
                femaleSelected = !femaleSelected
                binding.tvFemale.isSelected = femaleSelected
                binding.rvFemale.isSelected = femaleSelected

            }
            R.id.rv_unisex -> {
                unisexSelected = !unisexSelected
                binding.tvUnisex.isSelected = unisexSelected
                binding.rvUnisex.isSelected = unisexSelected

            }
            else -> {}
        }
    }

}
