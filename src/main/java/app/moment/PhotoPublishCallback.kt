/*
 * Handles a request whose payload is a list of uploaded photos and publishes one moment per photo.
 * Each request carries only the photo's resource URL and the publish mode, with the other fields
 * null. On failure the loading dialog is dismissed, capture is re-enabled, a Y0040 "fail" event is
 * logged, and a toast is chosen by network connectivity.
 */
package app.moment

import request.RequestCallback
import app.chat3.ActionLogger
import app.network.NetworkStatusManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.bean.UploadPhotosBean
import com.cylalia.buzzee.common.manager.base.LogBean
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.ui.activity.PictureNewCameraActivity
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.PublishMomentReq

class PhotoPublishCallback(
    val activity: PictureNewCameraActivity,
    val publishMode: Int
) : RequestCallback<Any>() {

    override fun onSuccess(data: Any?) {
        // The cast is unchecked: a null payload passes, but a non-List payload throws
        // ClassCastException. Element types are only checked when photo is read in the loop.
        @Suppress("UNCHECKED_CAST")
        val resource = data as List<UploadPhotosBean>?

        activity.dismissLoading()
        // A null or empty list returns after the dismiss, so nothing is published and capture
        // stays as it was.
        if (resource.isNullOrEmpty()) return

        // Each photo triggers its own publishMoment call, so three uploaded photos produce three
        // separate publish requests.
        for (photo in resource) {
            val publishMomentBean = PublishMomentReq(
                photo.getResourceUrl(),
                null,
                null,
                null,
                null,
                publishMode,
            )
            PictureNewCameraActivity.publishMoment(activity, publishMomentBean, publishMode)
        }
    }

    override fun onFail(e: NetException) {
        activity.dismissLoading()
        activity.cameraView.setCaptureEnabled()
        val failReason = e.message
        val logBean: LogBean = LogMomentBean()
        logBean.setPage("release secret moments")
        logBean.setButton("fail")
        logBean.setContent_detail(failReason)
        ActionLogger.getInstance().logEvent("Y0040", logBean)
        // Without a connection the network toast overall_save_toast7 is shown; otherwise the
        // generic moments_toast_text3.
        if (!NetworkStatusManager.isNetworkConnected()) {
            ToastUtils.showShort(StringUtils.getString(R.string.overall_save_toast7))
        } else {
            ToastUtils.showShort(StringUtils.getString(R.string.moments_toast_text3))
        }
    }

}
