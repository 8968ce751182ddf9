/*
 * Contract for supplying the animators a floating window plays when it is shown and when it is
 * hidden, given its view, layout params, window manager and side pattern; either method may return
 * null.
 */
package callbacks

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern

/**
 * 弹窗动画操作接口
 */
interface AnimatorFactory {
    fun createShowAnimator(view: View,
                           params: WindowManager.LayoutParams,
                           widowManager: WindowManager,
                           side: SidePattern): Animator?

    fun createHideAnimator(view: View,
                           params: WindowManager.LayoutParams,
                           widowManager: WindowManager,
                           side: SidePattern): Animator?
}
