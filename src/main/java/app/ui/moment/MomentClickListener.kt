/*
 * Handles taps chosen by the action code. Code 0 treats target as a Comment and opens its moment,
 * and any other code selects tab 3 of a MainBottomNavView using view as a RelativeLayout. view is
 * held as Any and cast per action.
 */
package app.ui.moment

import android.view.View
import android.widget.RelativeLayout
import app.chat3.Router
import app.config.CommentReadCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.g0_2
import com.evrano.moment.R
import com.makeramen.roundedimageview.RoundedImageView
import com.cylalia.buzzee.apphome.ui.homebottomview.MainBottomNavView
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.wear_data.moment.Comment
import com.cylalia.buzzee.wear_data.moment.CommentReadReq
import com.cylalia.buzzee.wear_data.moment.Moment

class MomentClickListener(val target: Any, view: View, val action: Int) : View.OnClickListener {
    val view: Any = view

    override fun onClick(v: View?) {
        when(action){
            0->{
                (target as Comment).apply {
                    // A comment whose moment was deleted only shows a toast and never navigates.
                    if (beenDeletedMoment){
                        ToastUtils.showShort(g0_2.b(R.string.moments_toast_text8))
                    }else{
                        // The first tap on an unread comment sets haveRead, hides view and posts
                        // the read mark for its attitudeId. Later taps skip the request.
                        if (haveRead.not()){
                            haveRead = true
                            (view as RoundedImageView).visibility = if (haveRead) View.INVISIBLE else 0
                            val req = CommentReadReq(attitudeId)
                            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/moment-notify-set-read", req, CommentReadCallback(null))
                        }
                        // Only momentId and bigImageUrl are filled in. Every other field is an
                        // empty string, zero or false.
                        val info = Moment(momentId, "", "", "", 0L, 0, 0, 0, 0, bigImageUrl, "", "", false, false, false, "", "")
                        Router.navigate(null, "/moment/ui/MomentInfoActivity", 0, "", "", 0, 0, 0L, false, null, "", info)
                    }
                }
            }
            else->{
                (target as MainBottomNavView).selectTab(3, view as RelativeLayout)
            }
        }
    }
}
