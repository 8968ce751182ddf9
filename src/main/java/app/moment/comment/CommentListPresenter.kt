/*
 * Pages through moment comment notifications for a CommentView. loadComments posts a request
 * carrying a page number and an attitudeId cursor. On success, setData merges the response into
 * comments, and the view receives the whole accumulated list. CommentReadAllCallback reads the
 * same list and marks its entries as read.
 */
package app.moment.comment

import android.os.Bundle
import app.config.CommentListCallback
import mvp.MvpPresenter
import request.RequestCallback
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.moment.Comment
import com.cylalia.buzzee.wear_data.moment.CommentListReq
import com.cylalia.buzzee.wear_data.moment.CommentListRes
import moment.ui.CommentView

class CommentListPresenter : MvpPresenter<CommentView>() {
    val comments = ArrayList<Comment>()
    var attitudeId:Long = 0
    var page = 1
    var total = 0

    fun hasUnreadComments():Boolean{
        return WearData.getInstance().momentSession.commentUnReadCount > 0
    }

    /**
     * A refresh resets page to 1 and the cursor to 0. Otherwise page grows before the request is
     * sent, so it stays advanced even if that request fails.
     */
    fun loadComments(isRefresh:Boolean){
        if (isRefresh){
            page = 1
            attitudeId = 0
        }else{
            page ++
        }
        val req = CommentListReq(attitudeId, page, 20)
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/moments-notify-list", req, CommentListCallback(object :
            RequestCallback<Any>() {
            override fun onSuccess(o: Any?) {
                val res = o as CommentListRes?
                setData(isRefresh, res)
                view?.showComments(isRefresh, comments)
            }

            override fun onError(e: NetException?) {
                view?.setHasMore(isRefresh)
            }
        }))
    }

    private fun setData(isRefresh: Boolean, res: CommentListRes?) {
        res?.apply {
            this@CommentListPresenter.total = total
            // Later pages carry the first returned item's attitudeId, or 0 when the page came back
            // empty.
            this@CommentListPresenter.attitudeId = if (list.isNotEmpty()) list[0].attitudeId else 0
            if (isRefresh){
                comments.clear()
                comments.addAll(res.list)
            }else{
                comments.addAll(res.list)
            }
        }
    }

    override fun onDestroy() {}

    override fun onCreate(bundle: Bundle?) {}
}
