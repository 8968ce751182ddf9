/*
 * Handles the delete-moment confirmation dialog. Confirming posts a DeleteMomentReq for the
 * dialog's momentId and then logs the confirmation. Cancelling only logs. Both paths send event
 * "Y0040" with the moment id.
 */
package moment.ui2

import com.blankj.utilcode.util.ToastUtils
import com.evrano.moment.view.MomentOperateDialog
import com.cylalia.base.manager.dialog.DialogBuilder
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.DeleteMomentReq
import com.cylalia.buzzee.wear_data.moment.DeleteMomentRes
import app.chat3.ActionLogger
import request.RequestCallback
import app.config.DeleteMomentCallback as RequestCallbackWrapper

class DeleteMomentDialogListener(val dialog: MomentOperateDialog) : DialogBuilder.DialogListener {

    override fun onConfirm(input: String?) {
        // 执行删除操作
        val request = DeleteMomentReq(dialog.momentId)
        // This is the nested DeleteMomentCallback below; it is wrapped in
        // app.config.DeleteMomentCallback, which is imported as RequestCallbackWrapper and also
        // receives the request.
        val callback = DeleteMomentCallback()
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/delete-my-moment", request,
            RequestCallbackWrapper(request, callback))
        // Logging runs right after the request is posted, so it is recorded whether or not the
        // delete later succeeds.
        var id = dialog.momentId
        var bean = LogMomentBean()
        bean.setPage("delete secret moments")
        bean.setButton("sure to delete my moment")
        bean.setMoment_id(id.toString())
        ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
    }

    override fun onCancel() {
        var id = dialog.momentId
        var bean = LogMomentBean()
        bean.setPage("delete secret moments")
        bean.setButton("cancel delete my moment")
        bean.setMoment_id(id.toString())
        ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
    }
    class DeleteMomentCallback : RequestCallback<Any>() {
        override fun onResult(rsp: Any) {
            // The cast throws ClassCastException if the response is of any other type.
            val res = rsp as DeleteMomentRes
        }

        override fun onError(e: NetException?) {
            // Falls back to "Delete failed" when either the exception or its message is null.
            ToastUtils.showLong(e?.message ?: "Delete failed")
        }
    }
}
