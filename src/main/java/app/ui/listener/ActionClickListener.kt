/*
 * Routes a click by the action code given at construction, casting target to the type that code
 * expects. Code 0 dismisses a ToolTipPopup, and code 1 logs a report tap and opens the report
 * screen from a MomentOperateDialog. Code 2 backs out of a WebViewActivity, code 3 counts taps on
 * a LoginActivity, and any other code posts a toy update event. A target of the wrong type fails
 * its cast at click time.
 */
package app.ui.listener

import android.view.View
import app.chat3.ActionLogger
import app.chat3.Router
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import app.permission.AppManager
import com.blankj.utilcode.util.f0_2
import com.facebook.login.widget.ToolTipPopup
import com.evrano.moment.R
import com.evrano.moment.view.MomentOperateDialog
import com.cylalia.base.data.CommonEnum
import com.cylalia.buzzee.common.manager.base.LogBean
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.webview.WebViewActivity
import com.cylalia.buzzee.mine.ui.activity.LoginActivity
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.user.event.UserEvent

class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0->{
                val popup = target as ToolTipPopup
                // The dismiss runs only while CrashShield has not flagged ToolTipPopup, and any
                // throwable goes to CrashShield instead of propagating.
                if (!CrashShield.isObjectCrashing(ToolTipPopup::class.java)) {
                    try {
                        popup.dismiss()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, ToolTipPopup::class.java)
                    }
                }
            }
            1->{
                (target as MomentOperateDialog).apply {
                    val reportTitle = f0_2.a(R.string.moments_notice_text10)
                    val bean: LogBean = LogMomentBean()
                    bean.setPage("secret moments")
                    bean.setButton("report")
                    bean.setContent_detail(reportTitle)
                    ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
                    // The moment's visibility range picks the relation code sent to the report
                    // screen. 1 gives FOLLOWERS, 2 gives MUTUAL_FOLLOWERS, and any other value, 0
                    // included, gives STRANGER.
                    val data = when (momentVisibleRange) {
                        1 -> CommonEnum.LikeStatus.FOLLOWERS
                        2 -> CommonEnum.LikeStatus.MUTUAL_FOLLOWERS
                        else -> CommonEnum.LikeStatus.STRANGER
                    }
                    Router.navigate(activity, "/message/ReportActivity", 4, userId, "", data.code)
                    // Allowing state loss keeps the dismiss from throwing if the host's state was
                    // already saved.
                    dismissAllowingStateLoss()
                }
            }
            2->{
                (target as WebViewActivity).apply {
                    onBackPressed()
                }
            }
            3->{
                (target as LoginActivity).apply {
                    // every fourth tap opens the environment switch dialog
                    state++
                    if (state >= 4) {
                        state = 0
                        AppManager.postStickyEvent(UserEvent.OpenSwitchEvnDialogEvent())
                    }
                }
            }
            else->{
                AppManager.postStickyEvent(ToyEvent.ShowToyUpdateDfuFragmentEvent(target as ToyProfile))
            }
        }
    }
}
