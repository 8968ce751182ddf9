/*
 * Holds the callback lambdas for floating-window events in an inner Builder, which must be
 * assigned to builder before it is read, because lateinit throws otherwise.
 */
package callbacks

import android.view.MotionEvent
import android.view.View

/**
 * 浮窗回调函数的配置
 */
class FloatConfigHolder {
    /**
     * Inner, so each Builder belongs to a FloatConfigHolder instance; only side change and dismiss
     * have setter functions, and the other actions are set through their public vars.
     */
    inner class Builder {
        var sideChangedAction: ((isCreate: Boolean, side: String, view: View) -> Unit)? = null
        var showAction: ((view: View) -> Unit)? = null
        var hideAction: ((view: View) -> Unit)? = null
        var dismissAction: (() -> Unit)? = null
        var touchDownAction: ((view: View, event: MotionEvent) -> Unit)? = null
        var touchUpAction: ((view: View, event: MotionEvent) -> Unit)? = null
        var dragAction: ((view: View) -> Unit)? = null

        fun setOnSideChanged(action: (isCreate: Boolean, side: String, view: View) -> Unit) {
            this.sideChangedAction = action
        }

        fun setOnDismiss(action: () -> Unit) {
            this.dismissAction = action
        }

    }
    lateinit var builder: Builder
}
