/*
 * Handles the response to publishing a moment. On success it sends a fresh main-moment list query,
 * then passes the response data to the optional callback. Last, it posts a sticky
 * PublishMomentEvent for the new moment's id. Errors go to onFail.
 */
package app.config

import app.permission.AppManager
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common_bean.bean.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.MainMomentReq
import com.cylalia.buzzee.wear_data.moment.MomentDetailReq
import com.cylalia.buzzee.wear_data.moment.PublishMomentEvent
import network.NetCallback
import request.RequestCallback

/**
 * 发布 Moment 回调
 */
class PublishMomentCallback(val callback: RequestCallback<Any>?) : NetCallback<Any>() {

    override fun onSuccess(`object`: Any?) {
        val baseResponse = `object` as BaseResponse<MomentDetailReq>?

        // 加载数据
        val mainMomentReq = MainMomentReq(0L, 1, 10)
        // The list query uses refresh true and no callback. Its result reaches listeners only
        // through the QueryMainMomentEvent that QueryMainMomentCallback posts.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/moments-list", mainMomentReq, QueryMainMomentCallback(true, null))

        callback?.onResult(baseResponse?.data)

        val momentDetailRes = baseResponse?.data
        // A missing response yields a momentId of 0 in the PublishMomentEvent.
        var momentId = if (momentDetailRes != null) momentDetailRes.momentId else 0L

        val publishMomentEvent = PublishMomentEvent(momentId)
        AppManager.postStickyEvent(publishMomentEvent)
    }

    override fun onError(error: NetException) {
        callback?.onFail(error)
    }
}
