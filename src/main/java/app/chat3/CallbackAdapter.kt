/*
 * Adapts a dialog listener to a StringCallback: confirmed text is forwarded, a null callback drops
 * it, and cancel does nothing.
 */
package app.chat3

import app.callback3.StringCallback
import com.cylalia.base.manager.dialog.DialogBuilder

class CallbackAdapter(private val callback: StringCallback?): DialogBuilder.DialogListener {

    override fun onConfirm(text: String) {
        callback?.deliver(text)
    }

    override fun onCancel() {

    }

}
