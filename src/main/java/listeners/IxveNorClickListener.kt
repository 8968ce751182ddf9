/*
 * Dispatches a click by the type code given at construction, casting the untyped target and extra
 * to what that branch needs. Type 0 switches a video player's clarity, 1 forwards the click and
 * dismisses a snackbar, 2 marks a comment read, logs it and opens the commenter's detail page, and
 * any other value selects a bottom-navigation tab. A wrong pairing of type and objects throws
 * ClassCastException at click time.
 */
package listeners

import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import cn.jzvd.JzvdStd

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.snackbar.Snackbar
import com.makeramen.roundedimageview.RoundedImageView
import com.cylalia.buzzee.apphome.ui.homebottomview.MainBottomNavView
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.wear_data.moment.Comment
import com.cylalia.buzzee.wear_data.moment.CommentReadReq

import app.chat3.ActionLogger
import app.chat3.Router
import app.config.CommentReadCallback

class IxveNorClickListener(target: Any, extra: Any, type: Int) : View.OnClickListener {
    private val target: Any = target
    private val extra: Any = extra
    private val type: Int = type
    override fun onClick(view: View?) {
        when (type) {
            // view is forced non-null here; for type 0 its tag must be an Int index into the
            // player's URL list.
            0 -> chooseClarity(target as JzvdStd, extra as LinearLayout, view!!)
            // Both casts allow null: a null listener is skipped and a null snackbar is not
            // dismissed.
            1 -> {
                (extra as View.OnClickListener?)?.onClick(view)
                (target as Snackbar?)?.dismiss()
            }
            2 -> {
                val comment = target as Comment
                val red: RoundedImageView = extra as RoundedImageView
                // Only the first click on an unread comment hides the red dot and sends the read
                // request; later clicks still log and navigate.
                if (!comment.haveRead) {
                    comment.haveRead = true
                    red.setVisibility(if (comment.haveRead) View.INVISIBLE else View.VISIBLE)
                    val req = CommentReadReq(comment.attitudeId)
                    NetworkUtil.getInstance().executePostAllRaw(
                        "/dpg/cf/sm/moment-notify-set-read",
                        req,
                        CommentReadCallback(null)
                    )
                }
                val attitudeType = comment.attitudeType
                val momentId = comment.momentId
                val bean = LogMomentBean()
                bean.setPage("attitude message")
                bean.setButton("read attitude message")
                // Non-positive ids are logged as empty strings, e.g. momentId 0 gives an empty
                // moment_id.
                bean.setTrigger(if (attitudeType > 0) attitudeType.toString() else "")
                bean.setMoment_id(if (momentId > 0) momentId.toString() else "")
                ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
                Router.navigateString(
                    ActivityUtils.getTopActivity(),
                    "/discover/ui/activity/FriendDetailsActivity",
                    comment.attitudeUserId,
                    null,
                    null,
                    "right_in"
                )
            }
            else -> {
                val navView = target as MainBottomNavView
                val tabView = extra as RelativeLayout

                navView.selectTabByView(1, tabView)
            }
        }
    }

    /** A clarity row of the player's pop-up: plays that source from the current position and marks the row. */
    private fun chooseClarity(player: JzvdStd, layout: LinearLayout, row: View) {
        player.jzDataSource.currentUrlIndex = row.tag as Int
        player.changeUrl(player.jzDataSource, player.currentPositionWhenPlaying)
        player.clarity.text = player.jzDataSource.currentKey.toString()
        // Rows are recoloured by position, so row order must match URL index order: the selected
        // index is highlighted, all others white.
        for (i in 0 until layout.childCount) {
            (layout.getChildAt(i) as TextView).setTextColor(
                if (i == player.jzDataSource.currentUrlIndex) Color.parseColor("#fff85959") else Color.WHITE
            )
        }
        player.clarityPopWindow?.dismiss()
    }

}
