/*
 * Handles the comment list response. The list is stored in the moment session, and then the data
 * is handed to the optional callback. Errors are passed to onFail unchanged.
 */
package app.config

import com.cylalia.buzzee.common_bean.bean.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.moment.CommentListRes
import network.NetCallback
import request.RequestCallback

/**
 *  comment list
 */
class CommentListCallback(val callback: RequestCallback<Any>?) : NetCallback<Any>() {

    override fun onSuccess(`object`: Any?) {
        val baseResponse = `object` as BaseResponse<CommentListRes>?
        baseResponse?.data?.let { result ->
            WearData.getInstance().momentSession.setMyComments(result.list)
        }

        // setMyComments runs only when data is non-null. The callback is still called either way,
        // so it can receive null.
        callback?.onResult(baseResponse?.data)
    }

    override fun onError(error: NetException) {
        callback?.onFail(error)
    }
}
