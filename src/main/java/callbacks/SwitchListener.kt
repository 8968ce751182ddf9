package callbacks

import com.lzf.easyfloat.widget.BaseSwitchView

/**
 * 开关的监听器
 */
interface SwitchListener {
    /**
     * 监听开关checked切换
     */
    fun onSwitchChanged(isChecked: Boolean, view: BaseSwitchView)

    /**
     * 监听开关点击回调
     */
    fun onSwitchClick()
}
