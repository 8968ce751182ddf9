/*
 * Reloads the held dialog's labels when the gender-config request succeeds; errors are ignored.
 */
package app.dialog

import request.RequestCallback

import com.cylalia.buzzee.common.widget.dialog.GenderLabelDialog
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.bean.response.AppGenderConfigResBean

class GenderCallback(val dialog: GenderLabelDialog) : RequestCallback<Any>() {
        override fun onResult(appConfig: Any) {
            // The cast throws ClassCastException unless the result is an AppGenderConfigResBean,
            // so loadLabels runs only for that type.
            appConfig as AppGenderConfigResBean
            dialog.loadLabels()
        }

        override fun onError(netException: NetException) {
        }


}
