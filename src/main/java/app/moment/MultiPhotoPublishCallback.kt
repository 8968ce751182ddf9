/*
 * Handles the result of uploading several local photos and turns it into one moment-publish
 * request. On success it checks that the number of uploaded URLs matches the number of local
 * outputs. It then builds a PublishMomentReq from the first, second and last URL plus coordinates
 * rounded to two decimals, and passes it to PictureNewCameraActivity.publishMoment. A count
 * mismatch is treated the same as onFailure: capture is re-enabled, a Y0040 "fail" event is
 * logged, and a toast is chosen by network connectivity.
 */
package app.moment

import app.chat3.ActionLogger
import app.config.ImageUploader
import app.network.NetworkStatusManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.manager.base.LogBean
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.ui.activity.PictureNewCameraActivity
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.moment.PublishMomentReq
import java.math.BigDecimal

class MultiPhotoPublishCallback(
    val activity: PictureNewCameraActivity,
    val outputs: ArrayList<*>,
    val latitude: Float,
    val longitude: Float,
    val publishMode: Int,
) : ImageUploader.ImageUploadListener {

    override fun onSuccess(urls: MutableList<String>?, medias: MutableList<LocalMedia>?) {
        activity.dismissLoading()
        // A null or empty URL list ends here with only the loading dialog dismissed: no toast, no
        // log and no publish.
        if (urls == null || urls.size <= 0) return
        if (urls.size != outputs.size) {
            //上传成功的图片个数和本地图片个数不同，按发布失败处理
            activity.dismissLoading()
            activity.cameraView.setCaptureEnabled()
            val failReason = StringUtils.getString(R.string.moments_toast_text3)
            val logBean: LogBean = LogMomentBean()
            logBean.setPage("release secret moments")
            logBean.setButton("fail")
            logBean.setContent_detail(failReason)
            ActionLogger.getInstance().logEvent("Y0040", logBean)
            // With no network the toast is overall_save_toast7; otherwise it is
            // moments_toast_text3, the same text logged as the fail reason.
            if (!NetworkStatusManager.isNetworkConnected()) {
                ToastUtils.showShort(StringUtils.getString(R.string.overall_save_toast7))
            } else {
                ToastUtils.showShort(StringUtils.getString(R.string.moments_toast_text3))
            }
            return
        }
        // The request below reads indexes 0, 1 and size-1, so fewer than three URLs returns
        // without publishing. With three URLs the fields are urls[0], urls[1], urls[2]. With four,
        // urls[2] is not used.
        if (urls.size < 3) return

        // HALF_UP at scale 2 turns 31.2349 into 31.23 and 31.2351 into 31.24. The Float is widened
        // to Double first, so its binary value is what gets rounded.
        val picAppearLatitude = BigDecimal.valueOf(latitude.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP)
        val picAppearLongitude = BigDecimal.valueOf(longitude.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP)
        val publishMomentBean = PublishMomentReq(
            urls[0],
            urls[1],
            urls[urls.size - 1],
            picAppearLatitude.toString(),
            picAppearLongitude.toString(),
            publishMode,
        )
        PictureNewCameraActivity.publishMoment(activity, publishMomentBean, publishMode)
    }

    override fun onFailure(e: NetException?) {
        activity.dismissLoading()
        activity.cameraView.setCaptureEnabled()
        // The message may be null when e or its message is null, and it is logged as given.
        val failReason = e?.message
        val logBean: LogBean = LogMomentBean()
        logBean.setPage("release secret moments")
        logBean.setButton("fail")
        logBean.setContent_detail(failReason)
        ActionLogger.getInstance().logEvent("Y0040", logBean)
        if (!NetworkStatusManager.isNetworkConnected()) {
            ToastUtils.showShort(StringUtils.getString(R.string.overall_save_toast7))
        } else {
            ToastUtils.showShort(StringUtils.getString(R.string.moments_toast_text3))
        }
    }

}
