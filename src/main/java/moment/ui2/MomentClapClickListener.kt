/*
 * Toggles the current user's clap on a moment optimistically. The flag, the count, the animation
 * and the count label all change before the server request. The CommentReq then carries the new
 * state, and the click is logged.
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

class MomentClapClickListener(val view: MomentView) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        val moment = view.moment ?: return

        // Example: hasMyClap false with clapNum 3 becomes true with 4; clicking again returns it
        // to false with 3.
        moment.hasMyClap = !moment.hasMyClap
        if (moment.hasMyClap) {
            moment.clapNum = moment.clapNum + 1
        } else {
            moment.clapNum = moment.clapNum - 1
        }

        MomentView.toggleAnimation(view, view.applauseAnimView, moment.hasMyClap)

        val clapView = view.applauseCountView
        // A count of zero or less clears the label rather than showing a number.
        clapView?.text = if (moment.clapNum <= 0) "" else view.formatCount(moment.clapNum)

        // Sends type 2, where the like listener sends 1; the last argument is 1 for an added clap
        // and 0 for a removed one.
        val req = CommentReq(moment.momentId, 2, if (moment.hasMyClap) 1 else 0)

        // Neither callback restores the local flag or count, so they keep the value set above
        // whatever the server returns.
        MomentApi.postComment(req, ClapCallback())

        ActionLogger.logMomentClick(moment.momentId.toString(),
            if (moment.hasMyClap) "applause" else "cancel applause")
    }
    
    // 鼓掌回调
    class ClapCallback : RequestCallback<Any>() {
        override fun onResult(_result: Any) {
            val res = _result as CommentRes
        }
        
        override fun onError(ex: NetException) {
        }
    }
}
