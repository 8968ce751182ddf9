/*
 * Toggles the current user's like optimistically. The flag, the count, the animation and the label
 * are updated before the request. The CommentReq then sends the new state, and the click is logged
 * as thumbs-up or cancel.
 */
package moment.ui2

import android.view.View
import app.callback3.DebouncedClickListener
import app.chat3.ActionLogger
import request.RequestCallback
import app.config.MomentApi
import com.evrano.moment.view.MomentView
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.CommentReq
import com.cylalia.buzzee.wear_data.moment.CommentRes

class MomentLikeClickListener(val view: MomentView) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        val moment = view.moment ?: return

        // Example: hasMyLike true with likeNum 1 becomes false with 0, so the label below becomes
        // empty.
        moment.hasMyLike = !moment.hasMyLike
        if (moment.hasMyLike) {
            moment.likeNum = moment.likeNum + 1
        } else {
            moment.likeNum = moment.likeNum - 1
        }

        MomentView.toggleAnimation(view, view.addLikeAnimView, moment.hasMyLike)

        val likeView = view.addLikeCountView
        likeView?.text = if (moment.likeNum <= 0) "" else view.formatCount(moment.likeNum)

        // Type 1, where the clap listener sends 2; the third argument is 1 when liked and 0 when
        // unliked.
        val req = CommentReq(moment.momentId, 1, if (moment.hasMyLike) 1 else 0)
        // The local toggle is not rolled back by either callback, so the UI keeps the state set
        // above.
        MomentApi.postComment(req, LikeCallback())
        
        // 记录日志
        ActionLogger.logMomentClick(moment.momentId.toString(),
             if (moment.hasMyLike) "thumbs-up" else "cancel thumbs-up"
        )
    }
    
    // 点赞回调
    class LikeCallback : RequestCallback<Any>() {
        override fun onResult(_result: Any) {
            val res = _result as CommentRes
        }
        
        override fun onError(ex: NetException) {
        }
    }
}
