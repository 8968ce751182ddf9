/*
 * Runs a full-screen camera screen built around a CustomCameraView, turns its captures into saved
 * or published images, and sends log events for user actions. onCreate sets up the window, builds
 * the view, registers with EventBus and wires the view's callbacks; captured paths arrive through
 * those callbacks, which also set the frontCameraCaptured flag. A dual capture is combined by
 * mergePhotoWithOverlay, which decodes both files with drawBitmapWithRotation, scales them to the
 * screen, and frames the small one with composeWithFrame and roundCorners. releaseMoment uploads
 * the shots behind a loading dialog and onDownLoadEvent saves a picture, while the other EventBus
 * handlers only log. onDestroy unregisters from EventBus and releases the camera view's listeners
 * and timers.
 */
package com.cylalia.buzzee.common.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.common.CommonUtils
import app.dialog.LoadingDialogs
import app.model.CameraResetEvent
import app.model.CameraSwitchEvent
import app.model.IdHolder
import app.model.NameHolder
import app.model.Placeholder
import event.ReleaseMomentEvent
import app.model.TextItem
import app.imageloading.ImageLoader
import gesture.CancelClickListener
import gesture.ErrorListener
import gesture.ImageUploadCallbackListener
import app.moment.SecretMomentCallback
import app.moment.MultiPhotoPublishCallback
import app.moment.PhotoPublishCallback
import app.config.ImageUploader
import com.luck.picture.lib.entity.LocalMedia
import app.config.PublishMomentCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.o_2
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.luck.camerax.widget.CustomCameraView
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.wear_data.moment.PublishMomentReq
import utils.PermissionSettingsDialog
import app.emoji.ScreenUtils
import app.emoji.DensityUtils
import permission.PermissionChecker
import app.emoji.StatusBarUtils
import app.chat3.ActionLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.greenrobot.eventbus.ThreadMode

class PictureNewCameraActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other method touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraView: CustomCameraView
    /**
     * Created on first use by showLoading and reused for every later show and dismiss.
     */
    private var loadingDialog: Dialog? = null

    /**
     * 给覆盖图加上黑色圆角边框
     * @param bitmap Bitmap 会在方法内 recycle
     * @param corner 覆盖图的圆角半径
     */
    fun composeWithFrame(
        bitmap: Bitmap,
        corner: Float
    ): Bitmap {

        // The frame is 2 dp of black on each side: at 3 px per dp, a 346×749 overlay gives a
        // 358×761 result (6 + 346 + 6 = 358).
        val width = DensityUtils.dp2px(this, 2f) * 2 + bitmap.width
        val height = DensityUtils.dp2px(this, 2f) * 2 + bitmap.height

        // 创建新的 Bitmap 对象，用来保存带有边框的图像
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Fills every pixel of the new bitmap with opaque black through one array of width*height
        // ints, so this buffer grows with the overlay size.
        val pixelsBackground = IntArray(width * height)
        for (i in 0 until height) {
            for (j in 0 until width) {
                pixelsBackground[i * width + j] = Color.BLACK // 设置为黑色
            }
        }
        resultBitmap.setPixels(pixelsBackground, 0, width, 0, 0, width, height)

        // The black plate gets a fixed 22 dp corner while the overlay gets corner. roundCorners
        // recycles resultBitmap here and the caller's bitmap on the next line, so neither may be
        // used afterwards.
        val backgroundBitmap = roundCorners(resultBitmap, DensityUtils.dp2px(this, 22f).toFloat())
        val overlayBitmap = roundCorners(bitmap, corner)
        val w = backgroundBitmap.getWidth()
        val h = backgroundBitmap.getHeight()
        // 创建新图 Bitmap，大小等于背景图的大小，并设置其配置参数为 ARGB_8888
        val resBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // 创建一个新的 Canvas 对象，用来绘制新图
        val canvas = Canvas(resBitmap)
        // 将背景图绘制到新图上
        canvas.drawBitmap(backgroundBitmap, 0f, 0f, null)


        // 计算覆盖图需要绘制的起始坐标
        val overlayLeft = (w - overlayBitmap.getWidth()) shr 1
        // Centres the overlay. The plate is exactly two borders larger, so the offset equals the
        // border width: (358 - 346) shr 1 = 6 px on each side.
        val overlayTop = (h - overlayBitmap.getHeight()) shr 1

        // 将覆盖图绘制到新图上
        canvas.drawBitmap(overlayBitmap, overlayLeft.toFloat(), overlayTop.toFloat(), null)

        // 保存画布
        canvas.save()
        // 恢复画布
        canvas.restore()
        // The result has the plate's size in ARGB_8888 and stays transparent outside the plate's
        // 22 dp corners.
        return resBitmap
    }


    /**
     * 圆角矩形
     * @param bitmap Bitmap
     * @param roundPx float
     */
    fun roundCorners(bitmap: Bitmap, roundPx: Float): Bitmap {

        // 创建一个新的 Bitmap 对象
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        // 创建画笔
        val paint = Paint()
        // Anti-aliasing softens the mask edge, so corner pixels come out partly transparent rather
        // than stepped.
        paint.isAntiAlias = true

        // 创建一个与原始 Bitmap 相同大小的矩形
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        // 创建 Canvas 对象
        val canvas = Canvas(output)
        // Starts from fully transparent pixels, so everything outside the rounded rectangle is
        // still transparent after the SRC_IN draw.
        canvas.drawARGB(0, 0, 0, 0)

        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        // 绘制原始 Bitmap
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // With SRC_IN, source pixels are kept only where the rounded rectangle was drawn, scaled
        // by its alpha. A null source rect with a same-size destination copies the whole bitmap at
        // 1:1.
        canvas.drawBitmap(bitmap, null, rect, paint)

        // 回收原始的 Bitmap 对象
        if (!bitmap.isRecycled) {
            // The input is always consumed: callers must treat it as gone after this call and use
            // only the returned bitmap.
            bitmap.recycle()
        }

        // 返回处理后的 Bitmap 对象
        return output
    }


    /**
     * 圆角分享图
     * @param backgroundPath String
     * @param overlayPath String
     * @param x float
     * @param y float
     */
    fun mergePhotoWithOverlay(
        backgroundPath: String,
        overlayPath: String,
        x: Float,
        y: Float,
    ): Bitmap? {
        // Any Exception thrown by the steps below is printed and turned into a null result, so
        // callers must handle null.
        try {
            // 读取背景图片并根据其旋转属性进行旋转
            val backgroundBitmap = drawBitmapWithRotation(backgroundPath)
            // The background is stretched to the screen's width and height independently, so its
            // aspect ratio is not kept. For example, a 1512×2016 picture on a 1080×2340 screen
            // scales by about 0.714 across and 1.161 down.
            val targetWidth = ScreenUtils.getScreenWidth(this).toDouble()
            val targetHeight = ScreenUtils.getScreenHeight(this).toDouble()

            // Resize background bitmap to match target width and height
            val backgroundWidth = backgroundBitmap.width
            val backgroundHeight = backgroundBitmap.height
            val scaleMatrix = Matrix().apply {
                postScale(
                    (targetWidth / backgroundWidth).toFloat(),
                    (targetHeight / backgroundHeight).toFloat()
                )
            }
            val resizedBackground =
                Bitmap.createBitmap(
                    backgroundBitmap,
                    0,
                    0,
                    backgroundWidth,
                    backgroundHeight,
                    scaleMatrix,
                    true
                )
            if (!backgroundBitmap.isRecycled) {
                backgroundBitmap.recycle()
            }

            // 读取覆盖图片并根据其旋转属性进行旋转
            val originalOverlayBitmap = drawBitmapWithRotation(overlayPath)
            // The overlay is sized to 32% of the screen in each dimension, whatever its own shape:
            // about 346×749 px on a 1080×2340 screen, before composeWithFrame adds the border.
            val overlayWidth = ScreenUtils.getScreenWidth(this).toDouble() * 0.32
            val overlayHeight = ScreenUtils.getScreenHeight(this).toDouble() * 0.32

            // Resize overlay bitmap to 32% of the screen size
            val overlayOriginalWidth = originalOverlayBitmap.width
            val overlayOriginalHeight = originalOverlayBitmap.height
            val overlayMatrix = Matrix().apply {
                postScale(
                    (overlayWidth / overlayOriginalWidth).toFloat(),
                    (overlayHeight / overlayOriginalHeight).toFloat()
                )
            }
            val overlayBitmapResize = Bitmap.createBitmap(
                originalOverlayBitmap,
                0,
                0,
                overlayOriginalWidth,
                overlayOriginalHeight,
                overlayMatrix,
                true
            )
            if (!originalOverlayBitmap.isRecycled) {
                originalOverlayBitmap.recycle()
            }

            // composeWithFrame recycles overlayBitmapResize, rounds it with a 20 dp corner, and
            // places it on a black 22 dp plate that is 2 dp larger on each side.
            val overlayBitmap = composeWithFrame(
                overlayBitmapResize,
                DensityUtils.dp2px(this, 20F).toFloat()
            )


            // 创建一个新的 Bitmap，保持背景和覆盖图的组合
            val mergedBitmap = Bitmap.createBitmap(
                resizedBackground.width,
                resizedBackground.height,
                resizedBackground.config
            )
            // The merged bitmap takes the resized background's size and config, so its pixel size
            // equals the screen size.
            val canvas = Canvas(mergedBitmap)

            // 绘制背景图片
            canvas.drawBitmap(resizedBackground, Matrix(), null)

            // 计算覆盖图绘制的位置（中心点）
            val left = resizedBackground.width * x - (overlayBitmap.width / 2)
            // x and y are fractions of the background that give the overlay's centre. With x = 0.5
            // on a 1080 px width and a 358 px overlay, left = 540 - 179 = 361. Values near 0 or 1
            // push part of the overlay off the canvas, where it is clipped.
            val top = resizedBackground.height * y - (overlayBitmap.height / 2)

            // 绘制圆角覆盖图
            canvas.drawBitmap(overlayBitmap, left, top, null)
            return mergedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Set by the capture callbacks in onCreate. onDownLoadEvent reads it to choose between saving
     * a merged image and saving the single picture.
     */
    private var frontCameraCaptured = false

    private val imagePaths: MutableList<String> = ArrayList()


    /**
     * Decodes the file and turns it upright according to its EXIF orientation tag. Only
     * IOException is caught here, so other failures propagate: mergePhotoWithOverlay's catch turns
     * them into null, but onDownLoadEvent has no such catch.
     */
    fun drawBitmapWithRotation(path: String): Bitmap {
        val bitmapFile = File(path)
        val options = BitmapFactory.Options()
        options.inPurgeable = true
        // inSampleSize 2 halves each dimension, so a 3024×4032 photo decodes as 1512×2016, a
        // quarter of the pixels.
        options.inSampleSize = 2
        var bitmap = BitmapFactory.decodeFile(path, options)

        try {
            var matrix = Matrix()
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Maps each EXIF orientation to the transform that undoes it; ROTATE_270 uses -90°,
            // which is the same turn. In the two combined cases, postScale applies after
            // setRotate, so the picture is rotated first and then mirrored horizontally.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90F)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180F)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90F)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1F, 1F)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1F, -1F)
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90F)
                    matrix.postScale(-1F, 1F)
                }

                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(270F)
                    matrix.postScale(-1F, 1F)
                }

                else -> matrix = Matrix()
            }
            // With an identity matrix, createBitmap can hand back the original instance. The check
            // below catches that case, so the bitmap being returned is never recycled.
            val temp =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (bitmap != temp) {
                bitmap.recycle()
                bitmap = temp
            }
        } catch (e: IOException) {
            // An unreadable EXIF block leaves the decoded bitmap unrotated instead of failing the
            // call.
            e.printStackTrace()
        }
        return bitmap
    }


    /**
     * 下载拍摄的照片
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownLoadEvent(bean: TextItem) {
        // 上报埋点
        val logBean = LogMomentBean()
        // Every logging handler below uses this same page name and event id and varies only the
        // button text, plus the trigger for the dual switch.
        logBean.setPage("make secret moments")
        logBean.setButton("download")
        ActionLogger.LoggerHolder.instance.logEvent("Y0040", logBean)

        // 保存的合并图片
        if (frontCameraCaptured) {
            // In the merged case, label and color are read as the background and overlay paths,
            // and offsetX and offsetY as the overlay's centre fractions. If either path is empty
            // nothing is saved, yet the toast still shows. A null result from
            // mergePhotoWithOverlay is passed on as it is.
            if (!TextUtils.isEmpty(bean.label) && !TextUtils.isEmpty(bean.color)) {
                o_2.h(
                    mergePhotoWithOverlay(
                        bean.label,
                        bean.color,
                        bean.offsetX,
                        bean.offsetY
                    ),
                    Bitmap.CompressFormat.JPEG
                )
            }
        } else {
            // 保存的原图
            o_2.h(
                drawBitmapWithRotation(bean.label),
                Bitmap.CompressFormat.JPEG
            )
        }
        ToastUtils.showShort(f0_2.a(R.string.moments_toast_text1))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRevokeEvent(msg: CameraResetEvent) {
        // 上报埋点
        val logBean = LogMomentBean()
        logBean.setPage("make secret moments")
        logBean.setButton("revoke")
        ActionLogger.LoggerHolder.instance.logEvent("Y0040", logBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggleCameraEvent(msg: CameraSwitchEvent) {
        // 上报埋点
        val logBean = LogMomentBean()
        logBean.setPage("make secret moments")
        logBean.setButton("front or rear camera")
        ActionLogger.LoggerHolder.instance.logEvent("Y0040", logBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlashLampEvent(msg: Placeholder) {
        // 上报埋点
        val logBean = LogMomentBean()
        logBean.setPage("make secret moments")
        logBean.setButton("light or not")
        ActionLogger.LoggerHolder.instance.logEvent("Y0040", logBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseMomentEvent(msg: ReleaseMomentEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSubmitEvent(bean: NameHolder) {
        // The submitted name itself becomes the logged button text, unlike the fixed labels in the
        // other handlers.
        val title = bean.name
        // 上报埋点
        val logBean = LogMomentBean()
        logBean.setPage("make secret moments")
        logBean.setButton(title)
        ActionLogger.LoggerHolder.instance.logEvent("Y0040", logBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenDoubleSwitchEvent(openDoubleSwitchEvent: IdHolder) {
        // The switch value is logged as the trigger text, so the event records which choice was
        // made.
        val openDoubleSwitch = openDoubleSwitchEvent.value

        // 上报埋点
        val logBean = LogMomentBean()
        logBean.setPage("make secret moments")
        logBean.setButton("dual or single camera")
        logBean.setTrigger(openDoubleSwitch.toString())
        ActionLogger.LoggerHolder.instance.logEvent("Y0040", logBean)
    }

    companion object {
        @JvmStatic
        fun publishMoment(activity: PictureNewCameraActivity, req: PublishMomentReq, publishMode: Int) {
            // The response is handled by a PublishMomentCallback that wraps a SecretMomentCallback
            // holding the activity and publishMode.
            val publishMomentCallback = PublishMomentCallback(SecretMomentCallback(activity, publishMode))
            NetworkUtil.getInstance().executePostAllRaw(
                "/dpg/cf/sm/publish-moment",
                req,
                publishMomentCallback
            )
        }
    }


    /**
     * Publishes the shots for the chosen visibility (type): a single shot as it is; a dual shot as the
     * big picture, the small one and the two merged (the small one centred at xRatio, yRatio), with
     * that centre.
     */
    fun releaseMoment(type: Int, xRatio: Float, yRatio: Float, bigPath: String?, smallPath: String?) {
        // TextUtils.isEmpty is also true for null, so the !! on bigPath below cannot fail. Without
        // a big picture, nothing is shown or uploaded.
        if (TextUtils.isEmpty(bigPath)) return
        showLoading()
        // A single shot is uploaded straight from its path. This method does not dismiss the
        // loading dialog on this path.
        if (TextUtils.isEmpty(smallPath)) {
            ImageUploader.uploadImage(bigPath, false, PhotoPublishCallback(this, type))
            return
        }
        val merged = mergePhotoWithOverlay(bigPath!!, smallPath!!, xRatio, yRatio)
        // A failed merge closes the dialog and re-enables capture on the camera view.
        if (merged == null) {
            dismissLoading()
            cameraView.setCaptureEnabled()
            return
        }
        // The timestamp keeps the names of successive publishes apart; the file is written to the
        // app's cache directory.
        val mixFile = File(cacheDir, "moment_mix_" + System.currentTimeMillis() + ".jpg")
        // use closes the stream even if compress throws; the image is written as JPEG at quality
        // 90. An IOException from opening the file is not caught here and propagates to the
        // caller.
        FileOutputStream(mixFile).use { merged.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The order is big, small, merged. The same list and the centre ratios go to
        // MultiPhotoPublishCallback.
        val outputs = arrayListOf(bigPath, smallPath, mixFile.absolutePath)
        val medias = outputs.map { LocalMedia.generateLocalMedia(this, it) }.toMutableList()
        ImageUploader.uploadMedia(medias, false, true, MultiPhotoPublishCallback(this, outputs, xRatio, yRatio, type))
    }

    /**
     * Skipped while the activity is finishing or destroyed, when the dialog's window may no longer
     * be attached.
     */
    fun dismissLoading() {
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
        }
    }

    fun showLoading() {
        if (!this.isFinishing && !this.isDestroyed) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogs.createLoadingDialog(
                    this,
                    null
                )
            }
            loadingDialog!!.show()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches re-check the permission after the user returns, rather than relying on
        // resultCode.
        when (requestCode) {
            1102 -> {
                if (PermissionChecker.hasAllPermissions(this, arrayOf(Manifest.permission.CAMERA))) {
                    cameraView.initCameraProvider()
                } else {
                    PermissionSettingsDialog.showSettingsDialog(
                        this,
                        Manifest.permission.CAMERA,
                        true
                    )
                    // 0 equals Activity.RESULT_CANCELED, so the caller sees the screen as
                    // cancelled when camera permission is still missing.
                    setResult(0)
                    onBackPressed()
                }
            }

            1103 -> {
                // A missing audio permission only triggers the settings dialog and a long toast;
                // the activity stays open.
                if (!PermissionChecker.hasAllPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO))) {
                    PermissionSettingsDialog.showSettingsDialog(
                        this,
                        Manifest.permission.RECORD_AUDIO,
                        true
                    )
                    Toast.makeText(
                        this.getApplicationContext(),
                        "Missing recording permission",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    public override fun onBackPressed() {
        // Clears the shared cache on every back exit; onDestroy clears it again.
        CommonUtils.clearCache()
        // Only API level 29 finishes through finishAfterTransition; every other level takes the
        // default back handling.
        if (Build.VERSION.SDK_INT == 29) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the change to the camera view, which onCreate must already have created.
        cameraView.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags and cutout mode are applied before super.onCreate and setContentView,
        // so the camera view is laid out full screen and edge to edge from its first layout.
        StatusBarUtils.setFitsSystemWindows(this, false)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            // SHORT_EDGES exists only from API 28, hence the version check; it lets content extend
            // into a display cutout on the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
        }
        // 设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        cameraView =CustomCameraView(this)
        cameraView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        setContentView(cameraView)

        // EventBus rejects a second registration of the same object, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val config = Intent()
        val extras = Bundle()
        extras.putBoolean("com.luck.camerax.isAutoRotation", true)
        extras.putInt("com.luck.camerax.CameraMode", 1)
        extras.putInt("com.luck.camerax.VideoFrameRate", 25) // 25 fps
        // 3 * 1024 * 1024 = 3,145,728.
        extras.putInt("com.luck.camerax.VideoBitRate", 3 * 1024 * 1024)
        extras.putBoolean("com.luck.camerax.DisplayRecordChangeTime", true)
        // getExternalFilesDir returns null when external storage is unavailable; the !! below then
        // throws and onCreate fails.
        val cameraFile = this.getExternalFilesDir("")

        val mEditorImage = File(cameraFile!!.absolutePath, "Sandbox")
        if (!mEditorImage.exists()) {
            mEditorImage.mkdirs()
        }

        // Captures are written under the external files dir in Sandbox/, which is created above if
        // it is missing.
        extras.putString(
            "com.luck.camerax.OutputPathDir",
            mEditorImage.absolutePath + File.separator
        )
        // Installs a global Glide-based loader. The capture callbacks below read it and do nothing
        // when it is null.
        CommonUtils.imageLoader = object : ImageLoader {
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                Glide.with(context).load(url).into(imageView)
            }
        }
        // The config is applied after the view has been laid out. It holds the extras built above,
        // plus those of the activity's launch intent.
        cameraView.post(object : Runnable {
            override fun run() {
                // Each putExtras overwrites matching keys, so any of these keys in the launch
                // intent override the defaults built above.
                cameraView.setCameraConfig(config.putExtras(extras).putExtras(getIntent()))
            }
        })
        cameraView.setImageCallbackListener(object : gesture.ImageLoader {
            override fun loadImage(path: String, imageView: ImageView) {
                val imageLoader = CommonUtils.imageLoader
                if (imageLoader != null) {
                    imageLoader.loadImage(imageView.getContext(), path, imageView)
                    LogUtils.i("拍照成功了图片是什么 ====后摄像头===========：", path)
                    // loadImage clears frontCameraCaptured and cancelLoad sets it, so the most
                    // recent call decides what onDownLoadEvent saves. Neither callback touches the
                    // flag when no image loader is set.
                    frontCameraCaptured = false
                }
            }

            override fun cancelLoad(path: String, imageView: ImageView) {
                val imageLoader = CommonUtils.imageLoader
                if (imageLoader != null) {
                    imageLoader.loadImage(imageView.getContext(), path, imageView)
                    LogUtils.i("拍照成功了图片是什么 ===前摄像头============：", path)
                    frontCameraCaptured = true
                }
            }
        })
        cameraView.setImageUploadCallbackListener(object : ImageUploadCallbackListener {
            override fun uploadImage(type: Int, xRatio: Float, yRatio: Float, path1: String?, path2: String?) {
                // The view's upload request goes straight to releaseMoment with the same
                // arguments: path1 as the big picture, path2 as the small one.
                releaseMoment(type, xRatio, yRatio, path1, path2)
            }
        })
        cameraView.setCameraListener(object : ErrorListener {
            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
            }
        })
        cameraView.setOnCancelClickListener(object : CancelClickListener {})
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops further main-thread events from reaching the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        // 释放相机视图：注销屏幕监听、隐藏对焦框、取消计时器并关闭弹窗
        cameraView.displayManager.unregisterDisplayListener(cameraView.displayListener)
        val focusImageView = cameraView.focusView
        focusImageView.handler.removeCallbacks(null, null)
        focusImageView.visibility = View.GONE
        cameraView.countDownTimer?.cancel()
        cameraView.typeDialog?.dismiss()
        CommonUtils.clearCache()
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key first resets the camera view; super still receives the key, so the
            // usual back handling follows.
            cameraView.resetState()
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only delegates to the superclass; this class checks the camera and audio permissions in
        // onActivityResult instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
