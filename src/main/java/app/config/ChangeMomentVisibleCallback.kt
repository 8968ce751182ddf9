/*
 * Handles the response to a request that changes a moment's visibility. On success it posts a
 * sticky ChangeMomentVisibleEvent and then hands the response data to the optional callback.
 * Errors go straight to onFail.
 */
package app.config

import app.permission.AppManager
import com.cylalia.buzzee.common_bean.bean.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.ChangeMomentVisibleEvent
import com.cylalia.buzzee.wear_data.moment.MomentVisibleReq
import com.cylalia.buzzee.wear_data.moment.MomentVisibleRes
import network.NetCallback
import request.RequestCallback

/**
 * 修改Moment可见范围回调
 */
class ChangeMomentVisibleCallback(val request: MomentVisibleReq, val callback: RequestCallback<Any>?) : NetCallback<Any>() {

    override fun onSuccess(`object`: Any?) {
        val baseResponse = `object` as BaseResponse<MomentVisibleRes>?
        val changeMomentVisibleEvent = ChangeMomentVisibleEvent(request.momentId, request.visibleRange)
        AppManager.postStickyEvent(changeMomentVisibleEvent)

        callback?.onResult(baseResponse?.data)
    }

    override fun onError(error: NetException) {
        callback?.onFail(error)
    }
}
