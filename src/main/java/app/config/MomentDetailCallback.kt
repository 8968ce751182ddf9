/*
 * Passes the moment detail from a successful response to the optional callback. Errors go to
 * onFail unchanged.
 */
package app.config

import com.cylalia.buzzee.common_bean.bean.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.Moment
import network.NetCallback
import request.RequestCallback

/**
 *  查询Moment详情
 */
class MomentDetailCallback(val callback: RequestCallback<Any>?) : NetCallback<Any>() {

    override fun onSuccess(`object`: Any?) {
        // A null response gives the callback a null result.
        val baseResponse = `object` as BaseResponse<Moment>?

        callback?.onResult(baseResponse?.data)
    }

    override fun onError(error: NetException) {
        callback?.onFail(error)
    }
}
