/*
 * On each touch-down, switches the tagged float window to FLAG_NOT_TOUCH_MODAL so it can take
 * input, then focuses the edit text 100 ms later on the main thread.
 */
package floatwindow2

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import floatwindow.FloatWindowManager

class FloatFocusTouchListener(val editText: EditText, val floatTag: String) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val ve = FloatWindowManager.getFloatWindow(floatTag)
            if (ve != null) {
                // Assigning replaces every other flag the window had instead of adding to them;
                // updateViewLayout applies the change.
                ve.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                ve.windowManager.updateViewLayout(ve.view, ve.layoutParams)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                editText.requestFocus()
            }, 100)
        }
        // Returning false leaves the event to the view's own handling.
        return false
    }
}
