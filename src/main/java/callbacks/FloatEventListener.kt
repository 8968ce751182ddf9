/*
 * Callback interface for a floating window's show, hide, dismiss, touch, drag and side-change
 * events, with the same signatures as the lambdas kept in FloatConfigHolder.Builder.
 */
package callbacks

import android.view.MotionEvent
import android.view.View

/**
 * 浮窗的监听器
 */
interface FloatEventListener {
    fun onShow(view: View)

    /**
     * 浮窗被隐藏时触发
     */
    fun onHide(view: View)

    /**
     * 浮窗被关闭时触发
     */
    fun dismiss()

    /**
     * 触摸浮窗时触发
     */
    fun onTouchDown(view: View, event: MotionEvent)

    /**
     * 触摸浮窗时触发
     */
    fun onTouchUp(view: View, event: MotionEvent)

    /**
     * 拖动浮窗时触发
     */
    fun onDrag(view: View)

    fun onSideChanged(isCreate: Boolean, side: String, view: View)
}
