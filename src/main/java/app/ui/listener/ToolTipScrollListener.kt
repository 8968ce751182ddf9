/*
 * On every scroll of the observed view tree, picks which of the tooltip content's a and b is
 * visible, according to whether the popup window now sits above its anchor. The work is skipped
 * while CrashShield has flagged ToolTipPopup, and any throwable is handed to CrashShield.
 */
package app.ui.listener

import android.view.View
import android.view.ViewTreeObserver
import app.crash.CrashShield
import com.facebook.login.widget.ToolTipPopup

class ToolTipScrollListener(val toolTipPopup: ToolTipPopup) :
    ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (!CrashShield.isObjectCrashing(ToolTipPopup::class.java)) {
            try {
                // Nothing changes unless b.get() is non-null and the popup window exists and is
                // showing.
                if (toolTipPopup.b.get() != null) {
                    val popupWindow = toolTipPopup.e
                    if (popupWindow != null && popupWindow.isShowing) {
                        // show the arrow on the side facing the anchor
                        if (popupWindow.isAboveAnchor) {
                            val content = toolTipPopup.d
                            if (content != null) {
                                content.a.visibility = View.INVISIBLE
                                content.b.visibility = View.VISIBLE
                            }
                        } else {
                            val content = toolTipPopup.d
                            if (content != null) {
                                content.a.visibility = View.VISIBLE
                                content.b.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, ToolTipPopup::class.java)
            }
        }
    }
}
