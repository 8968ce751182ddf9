package callbacks

/**
 * 浮窗显示/隐藏的监听器
 */
interface VisibilityListener {
    /**
     * 浮窗的可视化变化时触发
     */
    fun onVisibilityChanged(isShow: Boolean)
}
