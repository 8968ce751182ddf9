package callbacks

import android.view.MotionEvent

/**
 * 触摸事件监听
 */
interface TouchListener {
    /**
     * 触摸浮窗时触发
     */
    fun onTouch(event: MotionEvent)
}
