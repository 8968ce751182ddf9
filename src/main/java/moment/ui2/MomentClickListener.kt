/*
 * Shared click handlers chosen by type. The message type opens CommentMessageActivity from the top
 * activity with the "right_in" transition and logs event "Y0040". Every other type passes the
 * clicked view to MomentView.setListener.
 */
package moment.ui2

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.evrano.moment.view.MomentView
import com.cylalia.buzzee.common.manager.base.LogBean
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import app.chat3.ActionLogger
import app.chat3.Router

class MomentClickListener(val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (type == TYPE_MESSAGE) {
            Router.navigate(ActivityUtils.getTopActivity(),
                "/moment/ui/CommentMessageActivity", null, "right_in")
            val bean: LogBean = LogMomentBean()
            bean.setPage("secret moments")
            bean.setButton("attitude record")
            ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
        }else {
            MomentView.setListener(v)
        }
    }

    companion object {
        private const val TYPE_MESSAGE = 0
        private const val TYPE_MORE = 1
        /**
         * The two companion instances hold no per-view state, so one object can serve many views.
         */
        val COMMENT_CLICK_LISTENER = MomentClickListener(TYPE_MESSAGE)
        val MORE_CLICK_LISTENER = MomentClickListener(TYPE_MORE)
    }
}
