/*
 * Handles the server response to a moment publish. On success it reads camera switches from
 * SharedPreferences and encodes them into a ContentDetailBean. It logs a Y0040 "success" event
 * with the moment id and that bean as JSON, then finishes the camera activity. On failure it
 * re-enables capture, logs a "fail" event with the exception message, and shows one fixed toast.
 */
package app.moment

import request.RequestCallback
import app.chat3.ActionLogger
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.manager.base.LogBean
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.network.utils.JsonUtil
import com.cylalia.buzzee.common.ui.activity.PictureNewCameraActivity
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.ContentDetailBean
import com.cylalia.buzzee.wear_data.moment.MomentDetailReq

class SecretMomentCallback(
    val activity: PictureNewCameraActivity,
    val publishMode: Int
) : RequestCallback<Any>() {

    override fun onSuccess(data: Any?) {
        // The cast is non-null, so a null payload or any type other than MomentDetailReq throws
        // before anything is logged.
        val notAddData = data as MomentDetailReq

        // Each switch defaults to false when its preference key is absent.
        val isFlash = SPUtils.getInstance().getBoolean("switch_flash_state", false)
        val isDoubleFlash = SPUtils.getInstance().getBoolean("double_flash", false)
        val isFront = SPUtils.getInstance().getBoolean("front_camera", false)

        // The flags are strings "1"/"0". The first is "1" if either flash or front camera is on,
        // the second is always "0", the third mirrors double flash, and the fourth is "1" only
        // when publishMode is 2.
        val contentDetailBean = ContentDetailBean(
            if (isFlash || isFront) "1" else "0",
            "0",
            if (isDoubleFlash) "1" else "0",
            if (publishMode == 2) "1" else "0"
        )

        val momentId = notAddData.momentId
        val logBean = LogMomentBean()
        logBean.setPage("release secret moments")
        logBean.setButton("success")
        logBean.setMoment_id(momentId.toString())
        logBean.setContent_detail(JsonUtil.toJSONString(contentDetailBean))
        ActionLogger.getInstance().logEvent("Y0040", logBean)

        // The activity is finished only after the success event has been logged.
        activity.finish()
    }

    override fun onFail(e: NetException) {
        activity.cameraView.setCaptureEnabled()
        val failReason = e.message
        val logBean: LogBean = LogMomentBean()
        logBean.setPage("release secret moments")
        logBean.setButton("fail")
        logBean.setContent_detail(failReason)
        ActionLogger.getInstance().logEvent("Y0040", logBean)
        // The toast is overall_save_toast7 whatever the connectivity, unlike the other callbacks,
        // which choose by network state.
        ToastUtils.showShort(StringUtils.getString(R.string.overall_save_toast7))
    }

}
