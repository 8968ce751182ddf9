/*
 * Dismisses the given popup when its debounced click callback fires.
 */
package app.popup2

import android.view.View
import app.callback3.DebouncedClickListener

class DismissClickListener(val popup: SayHiPopupWindow): DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        popup.dismiss()
    }
}
