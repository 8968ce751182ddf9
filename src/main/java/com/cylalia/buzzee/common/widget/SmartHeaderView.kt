/*
 * Fulfils the SmartRefreshLayout RefreshHeader contract with a centred, looping Lottie animation
 * that the refresh layout moves into view. The layout calls onStartAnimator when a refresh begins,
 * which plays the animation, and onFinish when it ends, which cancels it. Every other callback is
 * empty, so drag progress, state changes and primary colours leave the header as it is.
 */
package com.cylalia.buzzee.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil

/** The lists' pull-to-refresh header: the loading animation, played while a refresh runs. */
open class SmartHeaderView : LinearLayout, RefreshHeader {

    /**
     * Both constructors call initView, which sets this before any callback can read it.
     */
    private lateinit var loadingAnimation: LottieAnimationView

    constructor(context: Context?) : super(context) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context!!)
    }

    private fun initView(context: Context) {
        gravity = Gravity.CENTER
        loadingAnimation = LottieAnimationView(context)
        loadingAnimation.setAnimation("smart_header_animation.json")
        loadingAnimation.loop(true)
        addView(loadingAnimation, SmartUtil.dp2px(40f), SmartUtil.dp2px(40f))
        // Keeps the header at least 60 dp tall although its only child is 40 dp square.
        minimumHeight = SmartUtil.dp2px(60f)
    }

    override fun getView(): View = this

    /**
     * Translate slides the header in with the content instead of stretching or scaling it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadingAnimation.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingAnimation.cancelAnimation()
        // The returned value is the delay in milliseconds before the layout closes the header; 0
        // closes it at once.
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
