/*
 * A PopupWindow carrying a nullable context, binding and sayHiCount, which starts at 0.
 */
package app.popup2

import android.content.Context
import android.widget.PopupWindow
import com.cylalia.buzzee.base.databinding.SayHiPoppuWindowBinding

class SayHiPopupWindow : PopupWindow() {
    var context: Context? = null
    var binding: SayHiPoppuWindowBinding? = null
    var sayHiCount: Int? = 0
}
