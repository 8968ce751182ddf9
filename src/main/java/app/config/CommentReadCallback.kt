/*
 * On a successful single-read response it calls MomentApi.updateCommentStatus(null) and then
 * passes the data to the optional callback. Errors go straight to onFail.
 */
package app.config

import com.cylalia.buzzee.common_bean.bean.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.CommentReadRes
import network.NetCallback
import request.RequestCallback

/**
 * 回复已读回调
 */
class CommentReadCallback(val callback: RequestCallback<Any>?) : NetCallback<Any>() {

    override fun onSuccess(`object`: Any?) {
        val baseResponse = `object` as BaseResponse<CommentReadRes>?
        MomentApi.updateCommentStatus(null)

        // The caller's onResult runs only after updateCommentStatus(null) has been called.
        callback?.onResult(baseResponse?.data)
    }

    override fun onError(error: NetException) {
        callback?.onFail(error)
    }
}
