/*
 * Picks one click action by the type given at construction and casts target to the class that
 * action expects. Type 0 marks all comment notifications read for a CommentMessageActivity. Type 1
 * opens the report screen from a MomentOperateDialog. Any other value starts moment creation from
 * a MomentShareButton once a permission check passes. A target of the wrong class throws
 * ClassCastException only when the view is clicked.
 */
package moment.ui

import android.Manifest
import android.content.Intent
import android.view.View
import app.camera.CameraPermissionUtil
import app.chat3.ActionLogger
import app.chat3.Router
import app.config.CommentReadAllCallback
import app.moment.comment.CommentListPresenter
import app.moment.comment.CommentReadAllCallback as CommentReadAllHandler
import app.permission.PermissionHelper
import app.toast.PermissionChecker
import com.blankj.utilcode.util.f0_2
import com.evrano.moment.R
import com.evrano.moment.activity.CommentMessageActivity
import com.evrano.moment.view.MomentOperateDialog
import com.evrano.moment.view.MomentShareButton
import com.cylalia.base.data.CommonEnum.LikeStatus
import com.cylalia.buzzee.common.manager.base.LogBean
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.ui.activity.PictureNewCameraActivity
import com.cylalia.buzzee.wear_data.moment.CommentReadAllReq
import moment.ui2.CameraPermissionCallback

/**
 * @className: MomentClickListener
 *
 */
class MomentClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as CommentMessageActivity
                // The presenter is cast as nullable. When it is null, the click sends no request
                // and logs nothing.
                val presenter =
                    activity.presenter as CommentListPresenter?
                if (presenter != null) {
                    // The response goes to a CommentReadAllCallback that wraps a
                    // CommentReadAllHandler bound to this presenter.
                    NetworkUtil.getInstance()
                        .executePostAllRaw(
                            "/dpg/cf/sm/moments-notify-all-set-read",
                            CommentReadAllReq(),
                            CommentReadAllCallback(
                                CommentReadAllHandler(
                                    presenter
                                )
                            )
                        )
                    val bean: LogBean = LogMomentBean()
                    bean.setPage("attitude message")
                    bean.setButton("all read attitude message")
                    ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
                }
            }

            1 -> {
                val dialog = target as MomentOperateDialog
                val desc = f0_2.a(R.string.moments_notice_text11)
                // Maps the visible range to a LikeStatus: 1 gives FOLLOWERS, 2 gives
                // MUTUAL_FOLLOWERS, and any other value, such as 0 or 3, gives STRANGER. The
                // status code is passed as the last navigation argument.
                var value: LikeStatus
                if (dialog.momentVisibleRange == 1) value = LikeStatus.FOLLOWERS
                else value =
                    if (dialog.momentVisibleRange == 2) LikeStatus.MUTUAL_FOLLOWERS else LikeStatus.STRANGER
                Router.navigate(
                    dialog.activity,
                    "/message/ReportActivity",
                    5,
                    dialog.userId,
                    "",
                    value.getCode()
                )
                val bean: LogBean = LogMomentBean()
                bean.setPage("secret moments")
                bean.setButton("report")
                bean.setContent_detail(desc)
                ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
                // The dialog is dismissed last, with state loss allowed, so it closes even if its
                // host has already saved its state.
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                val button = target as MomentShareButton
                val hasCameraPermission = CameraPermissionUtil.hasCameraPermission(button.context)
                // Unless PermissionChecker asks for a camera-only check, the broader
                // hasCapturePermissions result decides. hasCameraPermission is computed either way
                // but only used in the camera-only case.
                val granted = if (!PermissionChecker.shouldCheckCameraOnly()) {
                    CameraPermissionUtil.hasCapturePermissions(button.context)
                } else {
                    hasCameraPermission
                }
                if (granted) {
                    val intent = Intent()
                    intent.setClass(button.context, PictureNewCameraActivity::class.java)
                    button.context.startActivity(intent)
                    val bean: LogBean = LogMomentBean()
                    bean.setPage("secret moments")
                    bean.setButton("begin make moment")
                    ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
                } else {
                    // Only CAMERA is requested here, even when the broader capture check was the
                    // one that failed. CameraPermissionCallback is given the button to handle the
                    // result.
                    PermissionHelper.requestPermissions(
                        arrayOf<String>(Manifest.permission.CAMERA),
                        CameraPermissionCallback(button)
                    )
                }
            }
        }
    }
}
