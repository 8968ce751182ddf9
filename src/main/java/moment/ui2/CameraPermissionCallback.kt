/*
 * Runs once the permission request is resolved. When it is granted, it opens
 * PictureNewCameraActivity from the share button's context and logs the tap under event "Y0040". A
 * denial does nothing.
 */
package moment.ui2

import android.content.Intent
import com.blankj.utilcode.util.PermissionUtils
import com.evrano.moment.view.MomentShareButton
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.ui.activity.PictureNewCameraActivity
import app.chat3.ActionLogger

class CameraPermissionCallback(val button: MomentShareButton) : PermissionUtils.FullCallback {

    override fun onGranted(granted: List<String>) {
        // 权限已授予，打开相机
        val intent = Intent()
        intent.setClass(button.getContext(), PictureNewCameraActivity::class.java)
        button.getContext().startActivity(intent)
        // The log entry is written after the activity launch is requested, not after it succeeds.
        var bean = LogMomentBean()
        bean.setPage("secret moments")
        bean.setButton("begin make moment")
        ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
    }

    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
        // 权限被拒绝
    }
}
