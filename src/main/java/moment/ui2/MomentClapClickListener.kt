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

        // Toggled locally before the request is sent; onError does nothing, so a failure leaves
        // the change in place.
        moment.setHasMyClap(!moment.getHasMyClap())
        if (moment .getHasMyClap()) {
            moment .setClapNum(moment .getClapNum() + 1)
        } else {
            moment .setClapNum(moment .getClapNum() - 1)
        }

        MomentView.toggleAnimation(view, view.applauseAnimView, moment.getHasMyClap())

        val clapView = view.applauseCountView
        // A count of zero or less shows as empty text.
        clapView?.text = if (moment .getClapNum() <= 0) "" else view.formatCount(moment .getClapNum())

        // Sends the new state: 1 after clapping, 0 after removing the clap.
        val req = CommentReq(moment .getMomentId(), 2, if (moment.getHasMyClap()) 1 else 0)

        MomentApi.postComment(req, ClapCallback())

        ActionLogger.logMomentClick(moment.getMomentId().toString(),
            if (moment.getHasMyClap()) "applause" else "cancel applause")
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
