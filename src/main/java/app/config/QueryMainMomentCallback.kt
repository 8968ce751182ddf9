/*
 * Handles the main moment list response. It posts a sticky QueryMainMomentEvent carrying the
 * refresh flag and the data. When data is present it also passes it, as JSON, to encode under
 * "moment_in_main_data". Finally it notifies the optional callback.
 */
package app.config

import app.permission.AppManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.z_2
import com.cylalia.buzzee.common_bean.bean.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.MainMomentRes
import com.cylalia.buzzee.wear_data.moment.QueryMainMomentEvent
import network.NetCallback
import request.RequestCallback

/**
 * 查询主页moment回调
 */
class QueryMainMomentCallback(val refresh: Boolean, val callback: RequestCallback<Any>?) : NetCallback<Any>() {

    override fun onSuccess(`object`: Any?) {
        val baseResponse = `object` as BaseResponse<MainMomentRes>?
        val queryMainMomentEvent = QueryMainMomentEvent(refresh, baseResponse?.data)
        // The event is posted before the JSON is written or the caller is told, and it is posted
        // even when the data is null.
        AppManager.postStickyEvent(queryMainMomentEvent)

        baseResponse?.data?.let { data ->
            z_2.b().a.encode("moment_in_main_data", GsonUtils.toJson(data))
        }
        callback?.onResult(baseResponse?.data)
    }

    override fun onError(error: NetException) {
        // On error, an event with null data and the same refresh flag is still posted, so
        // listeners waiting on the query also hear that it ended.
        val queryMainMomentEvent = QueryMainMomentEvent(refresh, null)
        AppManager.postStickyEvent(queryMainMomentEvent)

        callback?.onFail(error)
    }
}
