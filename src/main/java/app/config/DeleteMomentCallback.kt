/*
 * Handles the response to deleting a moment. On success it posts a sticky DeleteMomentEvent for
 * the requested moment, then passes the response data to the optional callback. Errors go to
 * onFail.
 */
package app.config

import app.permission.AppManager
import com.cylalia.buzzee.common_bean.bean.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.DeleteMomentEvent
import com.cylalia.buzzee.wear_data.moment.DeleteMomentReq
import com.cylalia.buzzee.wear_data.moment.DeleteMomentRes
import network.NetCallback
import request.RequestCallback

/**
 * 删除 Moment 回调
 */
class DeleteMomentCallback(val request: DeleteMomentReq, val callback: RequestCallback<Any>?) : NetCallback<Any>() {

    override fun onSuccess(`object`: Any?) {
        val baseResponse = `object` as BaseResponse<DeleteMomentRes>?
        val momentEvent = DeleteMomentEvent(request.momentId)
        AppManager.postStickyEvent(momentEvent)
        callback?.onResult(baseResponse?.data)
    }

    override fun onError(error: NetException) {
        callback?.onFail(error)
    }
}
