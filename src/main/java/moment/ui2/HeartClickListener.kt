/*
 * Handles a debounced tap on a moment's heart control. It flips hasMyHeart, moves heartNum one
 * step in the same direction, runs the toggle animation and refreshes the count text. It then
 * sends the new state through MomentApi.postComment and logs the click. The local model and view
 * change before the request is sent.
 */
package moment.ui2

import android.view.View
import app.callback3.DebouncedClickListener
import app.chat3.ActionLogger
import app.config.MomentApi
import com.evrano.moment.view.MomentView
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.CommentReq
import com.cylalia.buzzee.wear_data.moment.CommentRes
import request.RequestCallback

/**
 * 比心点击监听器
 */
internal class HeartClickListener(private val momentView: MomentView) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        // If no moment is bound to the view, the tap is ignored.
        val currentMoment = momentView.moment ?: return

        // 切换比心状态
        currentMoment.hasMyHeart = !currentMoment.hasMyHeart
        // Example: heartNum 1 with hasMyHeart true becomes 0 with false, and the count text
        // becomes empty.
        if (currentMoment.hasMyHeart) {
            currentMoment.heartNum++
        } else {
            currentMoment.heartNum--
        }

        // 更新动画视图
        MomentView.toggleAnimation(momentView, momentView.handHeartAnimView, currentMoment.hasMyHeart)

        // 更新比心数量文本
        momentView.handHeartCountView?.text = if (currentMoment.heartNum <= 0) "" else momentView.formatCount(currentMoment.heartNum)

        // 发送比心请求，类型 3 为比心
        val request = CommentReq(currentMoment.momentId, 3, if (currentMoment.hasMyHeart) 1 else 0)
        MomentApi.postComment(request, HeartCommentCallback())

        // 记录日志
        ActionLogger.logMomentClick(currentMoment.momentId.toString(), if (currentMoment.hasMyHeart) "hand heart gesture" else "cancel hand heart gesture")
    }

    /**
     * 比心回调
     */
    private class HeartCommentCallback : RequestCallback<Any>() {
        /**
         * The request's response is cast here, and nothing else is done with it.
         */
        override fun onResult(data: Any?) {
            val result = data as CommentRes?
        }

        override fun onFail(error: NetException) {
        }
    }
}
