/*
 * A load-more footer for SmartRefreshLayout that shows a looping Lottie animation while loading
 * and switches to an icon-and-text "No more data" label when the layout reports the end of the
 * data. Both constructors build the two child views once through initView. setNoMoreData then
 * chooses which of the two is visible, and onStartAnimator resumes the animation. The drag,
 * release, state and colour callbacks are empty, so they leave the view unchanged.
 */
package com.cylalia.buzzee.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.cylalia.buzzee.base.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil

open class SmartDiscoveFooterView : LinearLayout, RefreshFooter {

    private lateinit var loadingAnimation: LottieAnimationView
    private lateinit var noMoreDataView: DrawableTextView

    /**
     * A null context fails here with a NullPointerException instead of producing an empty footer.
     */
    constructor(context: Context?) : super(context) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context!!)
    }

    /**
     * This must run before any callback, because setNoMoreData and onStartAnimator read the
     * lateinit fields it assigns. The two children sit side by side in a centred horizontal row,
     * but only one of them is visible at a time.
     */
    private fun initView(context: Context){
        gravity = Gravity.CENTER
        loadingAnimation = LottieAnimationView(context)
        loadingAnimation.setAnimation("smart_header_animation.json")
        loadingAnimation.loop(true)
        // The animation is a fixed 40dp square. SmartUtil.dp2px converts dp to pixels for the
        // current screen density.
        addView(loadingAnimation, SmartUtil.dp2px(40f), SmartUtil.dp2px(40f))
        noMoreDataView = DrawableTextView(context)
        noMoreDataView.text = "No more data"
        noMoreDataView.gravity = Gravity.CENTER
        noMoreDataView.visibility = View.GONE
        noMoreDataView.setDrawableRes(R.drawable.icon_nodata, 1, SmartUtil.dp2px(20f), SmartUtil.dp2px(20f))
        noMoreDataView.compoundDrawablePadding = SmartUtil.dp2px(5f)
        noMoreDataView.setTextColor(ContextCompat.getColor(context, R.color.BaseLow2))
        noMoreDataView.apply {
            textSize = 12f
        }
        addView(noMoreDataView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With the spinner or label inside, this gives the footer at least 50dp of height.
        setMinimumHeight(SmartUtil.dp2px(50f))
    }

   @SuppressLint("RestrictedApi")
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (noMoreData) {
            loadingAnimation.visibility = View.GONE
            noMoreDataView.visibility = View.VISIBLE
        } else {
            noMoreDataView.visibility = View.GONE
            loadingAnimation.visibility = View.VISIBLE
        }
       // Returning true tells the layout that this footer handles the no-more-data state itself.
       return true
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedBehind keeps the footer in place behind the content, which reveals it as the
        // content is pulled up.
        return SpinnerStyle.FixedBehind
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // resumeAnimation continues from the current frame, and because loop(true) was set it
        // keeps cycling.
        loadingAnimation.resumeAnimation()
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // A return value of 0 asks for no extra delay before the layout closes the footer.
        return 0
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {

    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        // Horizontal drag is not supported, so onHorizontalDrag never has to respond.
        return false
    }

    /**
     * Returning false declines automatic opening of the footer.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
}
