/*
 * Uploads picked images to the server and turns them into resource URLs. uploadMediaList splits
 * the selection into items that still need uploading and items that are already usable. It then
 * starts one asynchronous upload per new item and counts completions in a counter shared by that
 * batch's callbacks. The callback that completes the count runs finishUpload, which reports
 * failure, partial results or success to the listener. A successful upload writes its resource URL
 * into the item's customData, and buildResourceUrls and hasUploadResult read that field back.
 */
package app.config

import android.media.ExifInterface
import android.text.TextUtils
import app.chat.send.IMManager
import app.permission.AppManager
import app.chat3.ActionLogger
import chat.ChatMessageUtils
import chat.ui.BirthdayValidator
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.o_2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.luck.picture.lib.entity.LocalMedia
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.bean.UploadPhotosBean
import com.cylalia.buzzee.common.manager.base.LogBean
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common_bean.bean.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.AppCacheData
import com.cylalia.buzzee.wear_data.user.event.UserEvent
import io.reactivex.disposables.Disposable
import java.io.File
import network.NetCallback
import request.RequestCallback

/**
 * 图片上传工具类。
 */
object ImageUploader {

    /**
     * 批量上传选中的图片
     *
     * @param selectedList 用户选中的图片列表
     * @param isUserPhoto 是否是用户相册界面过来的
     * @param listener 上传结果的监听器，所有图片上传完毕后返回结果
     */
    @JvmStatic
    fun uploadMedia(
        selectedList: MutableList<LocalMedia>,
        isUserPhoto: Boolean,
        moment:Boolean,
        listener: ImageUploadListener?
    ) {
        // Always requests the partial-failure notices (needList true) and passes no violation
        // callback.
        uploadMediaList(selectedList, isUserPhoto, true, moment, listener, null)
    }

    /**
     * 上传选中的图片列表并处理结果。
     *
     * @param selectedList 用户选中的图片列表
     * @param isUserPhoto 是否为用户上传的图片
     * @param listener 上传结果的监听器，所有图片上传完毕后返回结果
     * @param violationCallback 可选的上传失败回调
     */
    @JvmStatic
    fun uploadMediaList(
        selectedList: MutableList<LocalMedia>,
        isUserPhoto: Boolean,
        needList: Boolean,
        moment:Boolean,
        listener: ImageUploadListener?,
        violationCallback: ViolationCallback?
    ) {
        // resultList collects items that need no upload; newList collects local items whose
        // customData is still empty.
        val resultList = ArrayList<LocalMedia>()
        val newList = ArrayList<LocalMedia>()

        // 如果选中的图片都是已上传的图片（URL），直接返回结果
        for (i in selectedList.indices) {
            val media = selectedList[i]
            // Example: a remote URL goes to resultList and a local file with empty customData goes
            // to newList. The same file after an earlier successful upload goes to resultList, so
            // it is not sent twice.
            if (isLocalMedia(media) && !hasUploadResult(media)) {
                newList.add(media)
            } else {
                resultList.add(media)
            }
        }

        // With nothing new to upload, the listener is answered synchronously, before this method
        // returns.
        if (newList.isEmpty()) {
            val urlArrayList = buildResourceUrls(resultList)
            listener?.onSuccess(urlArrayList, resultList)
            return
        }

        // successList and doneCount are captured by every callback of this batch, so all
        // completions update the same list and counter.
        val successList = ArrayList<LocalMedia>()
        var doneCount = 0
        for (i in newList.indices) {
            val media = newList[i]
            LogUtils.d("Pornography", " uploadImage real start media.getRealPath() = " + media.realPath + " i  = " + i + " newList.size = " + newList.size)

            // When availablePath is a URI string, realPath is uploaded instead, because
            // uploadImageFile builds a File from the path it gets.
            uploadImage(if (BirthdayValidator.isUriString(media.availablePath)) media.realPath else media.availablePath, isUserPhoto, object : RequestCallback<Any>() {
                override fun onResult(data: Any?) {
                    // Only the first bean of the returned list is examined.
                    val uploadPhotosBeans = data as List<UploadPhotosBean>?
                    if (uploadPhotosBeans == null || uploadPhotosBeans.isEmpty()) return

                    // The resource URL is stored only for a picture that is not flagged; finishUpload
                    // later uses this field to pick successes.
                    if (!uploadPhotosBeans[0].isPornography) {
                        media.customData = uploadPhotosBeans[0].resourceUrl
                        successList.add(media)

                        if (violationCallback != null) {
                            uploadPhotosBeans[0].resourceUrl
                        }
                    } else {
                        // A flagged image only notifies the violation callback. It stays out of
                        // successList, so finishUpload counts it as not uploaded.
                        if (violationCallback != null) {
                            violationCallback.onViolation(NetException("Pornography", "yellow pic"))
                        }
                    }

                    LogUtils.d("Pornography", " uploadImage onSuccess media.getResourceUrl() = " + media.customData + "  uploadCount = " + doneCount + "   newList.size = " + newList.size + "   isComplete = " + (doneCount == newList.size))
                    // A flagged image still counts as done, with a null error, so successList is
                    // the only place it differs from a success.
                    onUploadDone(null, successList, newList, resultList, listener, needList)
                }

                // With isUserPhoto true, uploadImageFile reports a flagged image here as an error
                // with code "Pornography". The violation callback receives every error, flagged or
                // not.
                override fun onFail(error: NetException) {
                    LogUtils.d("Pornography", " error" + error.message)
                    if (violationCallback != null) {
                        violationCallback.onViolation(error)
                    }

                    // Only this call's error is passed on. finishUpload therefore sees the error
                    // of whichever upload completes the batch, or null if that one succeeded.
                    onUploadDone(error, successList, newList, resultList, listener, needList)
                }

                private fun onUploadDone(
                    error: NetException?,
                    successList: MutableList<LocalMedia>,
                    newList: MutableList<LocalMedia>,
                    resultList: MutableList<LocalMedia>,
                    listener: ImageUploadListener?,
                    needList: Boolean
                ) {
                    // Each batch keeps its own count, guarded by the class lock.
                    synchronized(ImageUploader::class.java) {
                        doneCount++
                        LogUtils.d("Pornography", "uploadCount $doneCount successList.size() = ${successList.size}  newList.size = ${newList.size}")

                        // The batch finishes when all its new items are done.
                        // Example: 3 new items finish on the third call.
                        if (doneCount >= newList.size) {
                            // Example: with 2 new items, a network error on the first and a
                            // flagged result on the second, finishUpload gets an empty successList
                            // and a null error, and takes the flagged-image branch.
                            finishUpload(resultList, newList, successList, listener, error, needList, moment)
                        }
                    }
                }
            })
        }
    }

    /**
     * 完成上传任务的后续处理。
     *
     * @param resultList 最终的结果列表
     * @param newList   原始的新上传图片列表
     * @param successList 成功上传的图片列表
     * @param listener  上传结果监听器
     * @param error 致命错误
     * @param needList 是否需要回调真实的列表
     */
    @JvmStatic
    fun finishUpload(
        resultList: MutableList<LocalMedia>,
        newList: MutableList<LocalMedia>,
        successList: MutableList<LocalMedia>,
        listener: ImageUploadListener?,
        error: NetException?,
        needList: Boolean,
        moment:Boolean
    ) {
        // An empty successList means no new item succeeded. A null error or a "Pornography" code
        // is read as a flagged image, and any other error as a failed upload.
        if (successList.isEmpty()) {
            if (error == null || error.code == "Pornography") {
                // The sticky dialog event is posted before the listener hears of the failure. The
                // listener gets a new "Pornography" exception rather than the batch's error.
                AppManager.postStickyEvent(UserEvent.ShowPornographyDialogEvent())
                val errorMsg = NetException("Pornography", " yellow pic.")
                listener?.onFailure(errorMsg)
            } else {
                // Other errors reach the listener unchanged, followed by a toast. For moments the
                // failure is also logged as event "Y0040", with the error message as detail.
                listener?.onFailure(error)
                if(moment){
                    ToastUtils.showShort(f0_2.a(R.string.overall_save_toast7))
                    val message = error.message
                    val bean: LogBean = LogMomentBean()
                    bean.setPage("release secret moments")
                    bean.setButton("fail")
                    bean.setContent_detail(message!!)
                    ActionLogger.LoggerHolder.instance.logEvent("Y0040", bean)
                }else{
                    ToastUtils.showShort(f0_2.a(R.string.overall_save_toast1))
                }

            }
        } else {
            // Some new items failed while at least one succeeded. The listener still gets
            // onSuccess below with only the successful items.
            if (successList.size != newList.size) {
                // 部分图片上传失败
                if (needList) {
                    // needList chooses between showing notices now and only setting the
                    // KEY_NEW_BASE_INFO_YELLOW cache flag.
                    if (moment) {
                        ToastUtils.showShort(f0_2.a(R.string.overall_save_toast7))
                    } else {
                        ToastUtils.showShort(f0_2.a(R.string.information_photo_Violation_text2))

                        val yellowText = f0_2.a(R.string.information_photo_Violation_text1)
                        val currentTime = System.currentTimeMillis()
                        // The tip is a text message with fixed fromId and chatStatus values,
                        // addressed to the current user from userSession. It is flagged with
                        // setNoSend(true) and handed to postMessagesStaggered.
                        val ypTips = IMManager.getInstance().dispatcher.createTextMsg(yellowText)
                        ypTips.fromId = "000001"
                        ypTips.nickname = f0_2.a(R.string.message_notifications_text4)
                        ypTips.timestamp = currentTime
                        ypTips.toId = WearData.getInstance().userSession.userInfoBean.userId
                        ypTips.toNickname = WearData.getInstance().userSession.userInfoBean.nickname
                        ypTips.toFaceUrl = WearData.getInstance().userSession.userInfoBean.avatar
                        ypTips.chatStatus = 20
                        ypTips.setNoSend(true)
                        ChatMessageUtils.postMessagesStaggered(CollectionUtils.newArrayList(ypTips))
                    }
                } else {
                    AppCacheData.getInstance().set("KEY_NEW_BASE_INFO_YELLOW", "yes")
                }
                LogUtils.d("Pornography", "" + " toast successList.size() = " + successList.size + "  newList.size = " + newList.size)
            }

            // 添加成功上传的图片到结果列表
            successList.clear()
            // The success list is rebuilt from every new item with a resource URL.
            for (i in newList.indices) {
                // Rebuilding from newList puts successes in selection order rather than completion
                // order.
                val uploaded = newList[i]
                if (!TextUtils.isEmpty(uploaded.customData)) {
                    successList.add(uploaded)
                }
            }
            // New successes are appended after the items that needed no upload. Example: selection
            // [local B, remote A] with B uploaded gives resultList [A, B].
            resultList.addAll(successList)

            // 构建返回的 URL 列表
            val urlArrayList = buildResourceUrls(resultList)
            // The URL list can be shorter than resultList, because buildResourceUrls skips items
            // that yield no URL.
            listener?.onSuccess(urlArrayList, resultList)
        }
    }

    // 构建资源 URL 列表
    @JvmStatic
    fun buildResourceUrls(resultList: MutableList<LocalMedia>): ArrayList<String> {
        val urlArrayList = ArrayList<String>()
        // resourceDomain is used as a regular expression and only its first match is removed.
        // Example: with domain D, an availablePath of D + "/a.jpg" yields "/a.jpg".
        val resourceDomain = WearData.getInstance().appSession.appConfigBean.resourceDomain
        for (i in resultList.indices) {
            val media = resultList[i]
            // The checks run in this order: a remote availablePath, then an upload result stored
            // in customData, then a remote path. An item matching none of them adds nothing.
            if (BirthdayValidator.isRemoteUrl(media.availablePath)) {
                urlArrayList.add(media.availablePath.replaceFirst(resourceDomain.toRegex(), ""))
            } else if (hasUploadResult(media)) {
                urlArrayList.add(media.customData)
            } else if (BirthdayValidator.isRemoteUrl(media.path)) {
                urlArrayList.add(media.path.replaceFirst(resourceDomain.toRegex(), ""))
            }
        }
        return urlArrayList
    }

    // 判断是否为本地图片
    @JvmStatic
    fun isLocalMedia(media: LocalMedia): Boolean {
        // Any availablePath that isRemoteUrl rejects counts as local.
        val url = media.availablePath
        return !BirthdayValidator.isRemoteUrl(url)
    }

    // 判断本地图片是否已有上传结果
    @JvmStatic
    fun hasUploadResult(media: LocalMedia): Boolean {
        val uri = media.availablePath
        // True when the item is local and already has an upload result.
        return !BirthdayValidator.isRemoteUrl(uri) && !ObjectUtils.isEmpty(media.customData)
    }

    /**
     * 上传图片
     *
     * @param path 图片路径
     * @param isUserPhoto 是否是用户照片上传接口
     * @param callback 上传结果回调
     * @return 上传任务的 Disposable
     */
    @JvmStatic
    fun uploadImage(path: String?, isUserPhoto: Boolean, callback: RequestCallback<Any>?): Disposable? {
        // Always uploads asynchronously (sync false).
        return uploadImageFile(path, isUserPhoto, false, callback)
    }

    // 上传图片文件
    @JvmStatic
    fun uploadImageFile(path: String?, isUserPhoto: Boolean, sync: Boolean, callback: RequestCallback<Any>?): Disposable? {
        // An empty or null path fails at once through the callback, and no Disposable is returned.
        if (TextUtils.isEmpty(path)) {
            callback?.onFail(NetException(null, "uploadImage path is not null"))
            return null
        }
        if (!ObjectUtils.isEmpty(path)) {
            try {
                // EXIF data is read from the file and handed to o_2.b. Any exception here is
                // printed and the upload still goes ahead.
                o_2.b(ExifInterface(path!!))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 根据上传类型选择回调
        val netCallback: NetCallback<Any>
        val url: String

        // isUserPhoto picks the endpoint and how a flagged image is reported. User photos turn it
        // into onFail, while the common endpoint passes the list to onResult as is.
        if (isUserPhoto) {
            netCallback = object : NetCallback<Any>() {
                override fun onSuccess(`object`: Any?) {
                    val baseResponse = `object` as BaseResponse<List<UploadPhotosBean>>?
                    if (baseResponse == null || baseResponse.data == null || baseResponse.data.isEmpty()) return

                    // Only the first bean is checked. The flagged bean's resourceUrl is passed as
                    // the exception's second argument, with code "Pornography".
                    if (baseResponse.data[0].isPornography) {
                        callback?.onFail(NetException("Pornography", baseResponse.data[0].resourceUrl))
                    } else {
                        callback?.onResult(baseResponse.data)
                    }
                }

                override fun onError(error: NetException) {
                    callback?.onFail(error)
                }

                // Upload progress is forwarded unchanged in both branches.
                override fun onProgress(writeBytes: Long, allBytes: Long) {
                    callback?.onProgress(writeBytes, allBytes)
                }
            }
            url = "/dpg/cf/user/photo/save"

        } else {
            netCallback = object : NetCallback<Any>() {
                override fun onSuccess(`object`: Any?) {
                    val baseResponse = `object` as BaseResponse<List<UploadPhotosBean>>?
                    callback?.onResult(baseResponse!!.data)
                }

                override fun onError(error: NetException) {
                    callback?.onFail(error)
                }

                override fun onProgress(writeBytes: Long, allBytes: Long) {
                    callback?.onProgress(writeBytes, allBytes)
                }
            }
            url = "/dpg/cf/common/upload-image"
        }

        // sync selects executeUploadSync instead of executeUpload. Either way, the resulting
        // Disposable is returned to the caller.
        if (sync) {
            return NetworkUtil.getInstance().executeUploadSync(url, File(path), netCallback)
        }

        // 异步上传
        return NetworkUtil.getInstance().executeUpload(url, File(path), netCallback)
    }

    // 上传结果监听器接口
    interface ImageUploadListener {
        /**
         * Called with the URLs from buildResourceUrls and the items they came from, when nothing
         * needed uploading or at least one new item succeeded.
         */
        fun onSuccess(urlArrayList: MutableList<String>?, resultList: MutableList<LocalMedia>?)
        /**
         * Called when no new item succeeded. The error is either the batch's last error or a fresh
         * "Pornography" exception.
         */
        fun onFailure(error: NetException?)
    }

    // 上传失败回调接口
    interface ViolationCallback {
        /**
         * Receives a "Pornography" exception for each image flagged by the common endpoint, and
         * every error passed to onFail during a batch.
         */
        fun onViolation(e: NetException)
    }
}
