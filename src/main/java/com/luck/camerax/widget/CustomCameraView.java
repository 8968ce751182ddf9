package com.luck.camerax.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import app.emoji.ScreenUtils;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.cylalia.buzzee.common.ui.activity.PictureNewCameraActivity;
import com.luck.camerax.R;
import com.luck.camerax.dialog.PictureSelectTypeDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.common.manager.base.LogBean;
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean;

import org.greenrobot.eventbus.EventBus;

import app.model.CameraResetEvent;
import app.model.CameraSwitchEvent;
import app.model.IdHolder;
import app.model.NameHolder;
import app.model.Placeholder;
import app.model.TextItem;

import intents.IntentUtils;

import gesture.CancelClickListener;
import gesture.Cancellable;
import gesture.ErrorListener;
import gesture.GestureTouchListener;
import gesture.ImageLoader;
import gesture.ImageUploadCallbackListener;
import gesture.ResultCallback;
import gesture.StateListener;

import app.chat3.ActionLogger;

import app.network.NetworkStatusManager;

import permissions.PermissionUtils2;

import utils.PictureFileUtils;
import app.emoji.ScreenUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * des:CameraX封装View
 */

public class CustomCameraView extends RelativeLayout {

    // ========= 常量与字段 =========
    public static final int defaultValue = 0;

    /**
     * Null until the future from initCameraProvider completes on the main executor; the bind
     * methods use it inside try blocks, so a bind attempted before then ends in a logged
     * exception.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * Replaced with a new instance on every bind, either by initImageCaptureWithMetrics or by
     * initImageCapture; updateFlashMode, getTargetRotation and takePicture all act on whichever
     * instance was built last.
     */
    public ImageCapture imageCapture;
    /**
     * previewView is the main live preview whose display rotation sets most use-case targets;
     * frontPreviewView supplies the rotation in initImageCapture and is hidden once the timed shot
     * is saved.
     */
    public PreviewView previewView, frontPreviewView;
    public FocusImageView focusView;
    /**
     * coverPreview shows a saved photo full-screen over the live preview, and coverPreviewFront
     * (below) shows the other photo as the inset.
     */
    public ImageView coverPreview, switchView;
    /**
     * Only the alpha of these backgrounds is changed here; resetState sets it to 0 in preview mode
     * 1.
     */
    public View coverPreviewBg, coverPreviewBgFront;

    public ImageView flashView;
    /**
     * countDownLayout holds the countdown digits shown while the second shot is pending;
     * smallPreview is shown or hidden by updateDoubleShotType.
     */
    public FrameLayout countDownLayout, smallPreview;
    public ImageButton switchLinkView;
    public View viewBg;
    public TextView countDownText, likeNameView;
    public ImageView likeStateView, backView;
    public LinearLayout photoArea;
    public RoundedImageView coverPreviewFront;
    public CaptureOnlyLayout captureLayout;
    public ErrorListener cameraListener;
    public RelativeLayout selectTypeLayout, layoutBg, layoutBgImg;
    public PictureSelectTypeDialog typeDialog;
    /**
     * Selects the bind path in bindCameraByMode: 1 binds preview, capture and analysis, 2 binds
     * preview and video, and 0 or any other value binds preview, capture and video;
     * setCameraConfig always sets 1.
     */
    public int cameraType;
    /**
     * Requested flash mode; it only reaches the camera through updateFlashMode, which is called
     * again after each bind so that a freshly built ImageCapture keeps the choice.
     */
    public int flashMode = ImageCapture.FLASH_MODE_OFF;
    public DisplayManager displayManager;
    public DisplayChangeListener displayListener;
    public CameraControl cameraControl;
    public CameraInfo cameraInfo;
    /**
     * Starts at -1, which is Display.INVALID_DISPLAY and matches no real display, until a runnable
     * posted in initViews stores the id of the display the previews are attached to.
     */
    public int displayId = -1;
    public Executor executor;
    public VideoCapture<Recorder> videoCapture;
    public ImageAnalysis imageAnalysis;
    /**
     * resetState hides the cover images only when this is 1; takePicture sets it to 1 before each
     * capture.
     */
    public int previewMode = 1;
    public CaptureCountDownTimer countDownTimer;
    /**
     * selectType (1 or 2) picks the icon and text in updateSelectTypeUi; doubleShotType is 0 for
     * single shot and 1 for double shot and is mirrored to the stored "switch_flash" key.
     */
    public int selectType = 1, doubleShotType = 1;
    /**
     * secondaryPath receives the first, untimed shot and primaryPath the timed second shot; both
     * are emptied by resetState.
     */
    public String primaryPath = "", secondaryPath = "";
    /**
     * pathsSwapped decides which path is shown full-screen (true puts primaryPath there);
     * photoCaptured makes switchView post a TextItem instead of flipping the lens; photoTaken
     * makes the flash button act as a retake; flashState is the opposite of the double-shot mode
     * after updateDoubleShotType runs.
     */
    public boolean pathsSwapped = false, photoCaptured = false, frontCameraSelected = false,
            dragged = false, flashState = true, photoTaken = false;
    /**
     * Flipped by switchCameraFacing; takePicture also reads it to mirror front-lens shots.
     */
    public int cameraFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Coordinates are relative to the inset view itself, as MotionEvent.getX and getY report them,
     * not to the screen.
     */
    public float touchDownX = 0, touchDownY = 0, touchLastY = 0, touchLastX = 0;
    public ImageUploadCallbackListener imageUploadCallback;
    public Activity activity;
    /**
     * True means the next flash tap turns the flash on; updateFlashMode sets it to false when the
     * flash is on and true when it is off, so taps alternate.
     */
    public boolean flashEnabled = true;
    public ImageLoader imageCallback;

    // ========= 构造 =========
    public CustomCameraView(Context context) {
        // Delegates to the two-argument constructor, so initViews runs for views built in code as
        // well as from XML.
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All child views are found here, so every setter and the camera methods can assume the
        // fields are non-null once construction finishes.
        initViews();
    }

    // ========= 初始化视图/控件 =========
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // Inflates the layout with this view as its root, so the findViewById calls below search
        // this view's own children.
        inflate(getContext(), R.layout.picture_camera_view, this);
        // The context must be an Activity; any other context type throws ClassCastException here,
        // and later code also casts it to LifecycleOwner for CameraX binding.
        activity = (Activity) getContext();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));

        // 绑定控件
        previewView = findViewById(R.id.cameraPreviewView);
        frontPreviewView = findViewById(R.id.front_CameraPreviewView);
        TextureView videoPlayPreview = findViewById(R.id.video_play_preview);
        focusView = findViewById(R.id.focus_view);

        coverPreview = findViewById(R.id.cover_preview);
        coverPreviewBg = findViewById(R.id.cover_preview_bg);
        coverPreviewBgFront = findViewById(R.id.cover_preview_bg_front);
        coverPreviewFront = findViewById(R.id.cover_preview_front);

        switchView = findViewById(R.id.image_switch);
        flashView = findViewById(R.id.image_flash);
        ImageView cameraView = findViewById(R.id.image_capture);
        selectTypeLayout = findViewById(R.id.rl_select_public_type);
        likeStateView = findViewById(R.id.tv_like_state);
        likeNameView = findViewById(R.id.tv_like_name);
        captureLayout = findViewById(R.id.capture_layout);
        smallPreview = findViewById(R.id.fl_smallPreviewView);
        countDownLayout = findViewById(R.id.rl_count_down_timer);
        countDownText = findViewById(R.id.tv_count_down_timer);
        photoArea = findViewById(R.id.ll_photo_area);
        backView = findViewById(R.id.ib_back);
        viewBg = findViewById(R.id.view_bg);
        switchLinkView = findViewById(R.id.image_switch_link);

        displayManager = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
        displayListener = new DisplayChangeListener();
        // A null handler makes DisplayManager call the listener on the looper of the calling
        // thread, which is the UI thread when the view is built there.
        displayManager.registerDisplayListener(displayListener, null);

        // The provider listener and both image-saved callbacks run on this main-thread executor,
        // which lets them change views directly.
        executor = ContextCompat.getMainExecutor(getContext());
        layoutBg = findViewById(R.id.rl_layout_bg);
        layoutBgImg = findViewById(R.id.rl_layout_bg_img);

        // 读取配置 UI
        int type = a0_2.a().a.getInt("switch_flash", -1);
        // A missing key reads as -1 and any negative value falls back to 1, so double-shot mode is
        // on until a user turns it off.
        doubleShotType = type;
        if (type < 0) doubleShotType = 1;
        // updateDoubleShotType, called next, overwrites flashState from doubleShotType (true for
        // 0, false for 1), so the value read here is replaced whenever the mode is 0 or 1.
        flashState = a0_2.a().a.getBoolean("switch_flash_state", false);
        updateDoubleShotType();

        int selectTypeFromSp = a0_2.a().a.getInt("select_type", -1);
        // Stored values below 1 fall back to 1; for example a stored 0 gives 1, and a stored 2
        // stays 2.
        selectType = selectTypeFromSp >= 1 ? selectTypeFromSp : 1;
        updateSelectTypeUi(selectType);

        // 预览尺寸
        double smallPreviewWidth = Double.valueOf(ScreenUtils.getScreenWidth(getContext())) * 0.32;
        // The inset is 32% of each screen side, truncated by the int casts below; a 1080x2340
        // screen gives 345.6 and 748.8, which become 345x748.
        double smallPreviewHeight = Double.valueOf(ScreenUtils.getScreenHeight(getContext())) * 0.32;
        ViewGroup.LayoutParams coverPreviewFrontSize = coverPreviewFront.getLayoutParams();
        coverPreviewFrontSize.width = (int) smallPreviewWidth;
        coverPreviewFrontSize.height = (int) smallPreviewHeight;
        coverPreviewFront.setLayoutParams(coverPreviewFrontSize);

        // The full-screen image, both previews, the small-preview frame and both background
        // layouts are all forced to the exact screen size, so their coordinates match when the
        // inset's position is converted into ratios.
        ViewGroup.LayoutParams coverPreviewSize = coverPreview.getLayoutParams();
        coverPreviewSize.width = ScreenUtils.getScreenWidth(getContext());
        coverPreviewSize.height = ScreenUtils.getScreenHeight(getContext());
        coverPreview.setLayoutParams(coverPreviewSize);

        ViewGroup.LayoutParams previewViewSize = previewView.getLayoutParams();
        previewViewSize.width = ScreenUtils.getScreenWidth(getContext());
        previewViewSize.height = ScreenUtils.getScreenHeight(getContext());
        previewView.setLayoutParams(previewViewSize);

        ViewGroup.LayoutParams frontPreviewViewSize = frontPreviewView.getLayoutParams();
        frontPreviewViewSize.width = ScreenUtils.getScreenWidth(getContext());
        frontPreviewViewSize.height = ScreenUtils.getScreenHeight(getContext());
        frontPreviewView.setLayoutParams(frontPreviewViewSize);

        ViewGroup.LayoutParams smallPreviewViewSize = smallPreview.getLayoutParams();
        smallPreviewViewSize.width = ScreenUtils.getScreenWidth(getContext());
        smallPreviewViewSize.height = ScreenUtils.getScreenHeight(getContext());
        smallPreview.setLayoutParams(smallPreviewViewSize);

        RelativeLayout.LayoutParams layoutBgSize = (LayoutParams) layoutBg.getLayoutParams();
        layoutBgSize.width = ScreenUtils.getScreenWidth(getContext());
        layoutBgSize.height = ScreenUtils.getScreenHeight(getContext());
        layoutBg.setLayoutParams(layoutBgSize);

        RelativeLayout.LayoutParams layoutBgImgSize = (LayoutParams) layoutBgImg.getLayoutParams();
        layoutBgImgSize.width = ScreenUtils.getScreenWidth(getContext());
        layoutBgImgSize.height = ScreenUtils.getScreenHeight(getContext());
        layoutBgImg.setLayoutParams(layoutBgImgSize);

        // Posting defers the read until the view is attached and getDisplay can return a display;
        // both runnables write the same displayId, and the one that runs last wins.
        previewView.post(new Runnable() {
            @Override
            public void run() {
                if (previewView == null) return;
                Display currentDisplay = previewView.getDisplay();
                if (currentDisplay != null) {
                    displayId = currentDisplay.getDisplayId();
                }
            }
        });
        frontPreviewView.post(new Runnable() {
            @Override
            public void run() {
                if (frontPreviewView == null) return;
                Display currentDisplay = frontPreviewView.getDisplay();
                if (currentDisplay != null) {
                    displayId = currentDisplay.getDisplayId();
                }
            }
        });

        // 闪光灯模式
        flashView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a photo has been taken this button acts as a retake: resetState clears
                // everything and the flash toggle is re-armed without changing the flash mode.
                if (photoTaken) {
                    resetState();
                    flashEnabled = true;
                    return;
                }
                int mode;
                // Turning the flash on also posts a Placeholder event; turning it off posts
                // nothing.
                if (flashEnabled) {
                    mode = ImageCapture.FLASH_MODE_ON;
                    EventBus.getDefault().post(new Placeholder());
                } else {
                    mode = ImageCapture.FLASH_MODE_OFF;
                }
                flashMode = mode;
                // updateFlashMode then flips flashEnabled, so the first tap sets ON and the second
                // sets OFF.
                updateFlashMode();
                captureLayout.updateState(false, true);
            }
        });

        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoCaptured) {
                    // The inset's centre is taken as a fraction of the full-screen cover; with
                    // x=100, inset width 345 (345/2=172 by int division) and cover width 1080,
                    // this gives (100+172)/1080, about 0.252.
                    final float previewX = (coverPreviewFront.getX() + coverPreviewFront.getWidth() / 2) / coverPreview.getWidth();
                    final float previewY = (coverPreviewFront.getY() + coverPreviewFront.getHeight() / 2) / coverPreview.getHeight();
                    // The first path is the one currently shown full-screen and the second is the
                    // one in the inset, the same order that onDismiss passes to the upload
                    // callback.
                    EventBus.getDefault().post(new TextItem((pathsSwapped ? primaryPath : secondaryPath),
                            (pathsSwapped ? secondaryPath : primaryPath), previewX, previewY));
                } else {
                    frontCameraSelected = !frontCameraSelected;
                    // The new lens choice is stored before the rebind so that
                    // PreviewImageSavedCallback and other screens can read it.
                    a0_2.a().a.edit().putBoolean("front_camera", frontCameraSelected).apply();
                    switchCameraFacing();
                    EventBus.getDefault().post(new CameraSwitchEvent());
                }
            }
        });

        captureLayout.setCaptureListener(new StateListener() {
            @Override
            public void onVisibilityChanged(boolean shouldPreview) {
                // The capture button always starts the first, untimed shot; the timed shot comes
                // only from CaptureCountDownTimer.
                takePicture(CustomCameraView.this, shouldPreview, false);
            }

            @Override
            public void onDismiss() {
                // Nothing is uploaded or logged when no upload callback has been set.
                if (imageUploadCallback != null) {
                    int type = a0_2.a().a.getInt("select_type", -1);
                    final float xRatio = (coverPreviewFront.getX() + coverPreviewFront.getWidth() / 2) / coverPreview.getWidth();
                    final float yRatio = (coverPreviewFront.getY() + coverPreviewFront.getHeight() / 2) / coverPreview.getHeight();

                    String localPath1 = (pathsSwapped ? primaryPath : secondaryPath);
                    String localPath2 = (pathsSwapped ? secondaryPath : primaryPath);

                    // The stored "select_type" is used only when the field is 0; initViews makes
                    // the field at least 1, so the field normally wins.
                    if (selectType != 0) type = selectType;

                    imageUploadCallback.uploadImage(type, xRatio, yRatio, localPath1, localPath2);
                    // ===== 发布按钮埋点 =========
                    LogBean logBean = new LogMomentBean();
                    logBean.setPage("make secret moments");
                    logBean.setButton("release moment");
                    // Analytics event sent after the upload request is handed to the callback.
                    ActionLogger.LoggerHolder.instance.logEvent("Y0040", logBean);
                    captureLayout.updateState(true, true);
                }
            }
        });

        captureLayout.setTypeListener(new Cancellable() {
            @Override
            public void cancel() {
                ToastUtils.showShort("\u53d6\u6d88\u8fd4\u56de");
                // resetState flips the lens back when double shot is active, and the line below
                // flips it only when double shot is not active, so a cancel performs exactly one
                // lens switch either way.
                resetState();
                boolean doubleShot = a0_2.a().a.getBoolean("switch_flash_state", false)
                        || a0_2.a().a.getInt("switch_flash", -1) == 1;
                if (!doubleShot) switchCameraFacing();
                photoCaptured = false;
            }
        });

        selectTypeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the stored type, falling back to 1 for a missing or zero
                // value.
                int currentType = a0_2.a().a.getInt("select_type", -1);
                if (currentType < 1) currentType = 1;
                typeDialog = new PictureSelectTypeDialog(getContext(), currentType, true, new ResultCallback() {
                    @Override
                    public void onResult(int selectType1, String selectName) {
                        // The choice is applied to the field, the label and storage, and is also
                        // posted as a NameHolder event so that other screens can show the chosen
                        // name.
                        selectType = selectType1;
                        updateSelectTypeUi(selectType1);
                        a0_2.a().a.edit().putInt("select_type", selectType1).apply();
                        EventBus.getDefault().post(new NameHolder(selectName));
                    }
                });
                typeDialog.show();
            }
        });

        switchLinkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // flashState true means double shot is currently off, so the tap turns it on;
                // otherwise it turns it off. The stored flag and an IdHolder event (2 for on, 1
                // for off) record the new mode.
                if (flashState) {
                    doubleShotType = 1;
                    a0_2.a().a.edit().putBoolean("switch_flash_state", true).apply();
                    EventBus.getDefault().post(new IdHolder(2));
                    ToastUtils.showShort(g0_2.b(R.string.moments_toast_text4));
                    smallPreview.setVisibility(View.GONE);
                } else {
                    doubleShotType = 0;
                    a0_2.a().a.edit().putBoolean("switch_flash_state", false).apply();
                    EventBus.getDefault().post(new IdHolder(1));
                }
                // Applies the icon, inset visibility and stored "switch_flash" for the new mode
                // and flips flashState, so the next tap does the opposite; in mode 1 it shows
                // smallPreview again after the line above hid it.
                updateDoubleShotType();
            }
        });

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
                viewBg.setVisibility(View.GONE);
                // Cancelling stops a pending countdown tick from starting a capture after the
                // activity has begun finishing.
                if (countDownTimer != null) countDownTimer.cancel();
            }
        });

        // Registering a click listener makes the inset clickable, so its own onTouchEvent returns
        // true and the touch listener below keeps receiving the MOVE and UP events of each
        // gesture.
        coverPreviewFront.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Drags the inset with the finger and snaps it inside a 40-pixel border when released; a
        // touch that never moves more than 3 pixels is treated as a tap that swaps which photo is
        // full-screen.
        coverPreviewFront.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dragged = false;
                    touchDownX = x;
                    touchDownY = y;
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touchLastY = event.getY();
                    touchLastX = event.getX();

                    // Because getX and getY are relative to the inset, which moves with each
                    // offset, the delta from the grab point is how far the view still lags behind
                    // the finger.
                    int movedY = (int) (y - touchDownY);
                    int movedX = (int) (x - touchDownX);
                    v.offsetTopAndBottom(movedY);
                    v.offsetLeftAndRight(movedX);

                    // 移动超过 3 像素视为拖动
                    if (touchLastX > (touchDownX + 3) || touchLastX < (touchDownX - 3)) {
                        dragged = true;
                    } else if (touchLastY > (touchDownY + 3) || touchLastY < (touchDownY - 3)) {
                        dragged = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (dragged) {
                        // 拖动结束后把小窗限制在距边缘 40 像素以内
                        View previewParent = coverPreview;
                        // maxX is the cover width and maxY is the cover height less the 40-pixel
                        // bottom border.
                        int maxX = previewParent.getWidth();
                        int maxY = previewParent.getHeight() - 40;

                        int leftMargin;
                        int topMargin;

                        if (v.getX() < 40) {
                            leftMargin = 40;
                        } else if ((v.getX() + v.getWidth()) > (maxX - 40)) {
                            // For example, with a cover width of 1080 and an inset 345 wide at
                            // x=800, 800+345 exceeds 1040, so leftMargin becomes
                            // 1080-(345+40)=695.
                            leftMargin = previewParent.getWidth() - (v.getWidth() + 40);
                        } else {
                            leftMargin = (int) v.getX();
                        }

                        if (v.getY() < 40) {
                            topMargin = 40;
                        } else if ((v.getY() + v.getHeight()) > maxY) {
                            // For example, with a cover height of 2340, maxY is 2300; an inset 748
                            // high at y=1700 ends at 2448, so topMargin becomes 2300-748=1552.
                            topMargin = maxY - v.getHeight();
                        } else {
                            topMargin = (int) v.getY();
                        }

                        // The parent must use FrameLayout params or this cast throws; writing
                        // margins keeps the new position through the next layout pass, which would
                        // otherwise discard the temporary offsets.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
                        lp.leftMargin = leftMargin;
                        lp.topMargin = topMargin;
                        v.setLayoutParams(lp);
                    } else {
                        // A tap hides the live preview and swaps the two saved photos between the
                        // full-screen image and the inset.
                        previewView.setVisibility(View.GONE);
                        pathsSwapped = !pathsSwapped;

                        Glide.with(getContext()).load(pathsSwapped ? primaryPath : secondaryPath).into(coverPreview);
                        Glide.with(getContext()).load(pathsSwapped ? secondaryPath : primaryPath).into(coverPreviewFront);
                    }
                }
                // Delegating to the view's own handler keeps click handling and the returned
                // consumed state.
                return v.onTouchEvent(event);
            }
        });
    }

    /**
     * 重置状态
     */
    public void resetState() {
        // Deletes the file named by the activity intent's output path before the screen returns to
        // live preview.
        String cameraPath = IntentUtils.getOutputPath(activity.getIntent());
        PictureFileUtils.deleteFile(getContext(), cameraPath);

        previewView.setVisibility(VISIBLE);
        // The cover images are hidden only in preview mode 1; their backgrounds are made fully
        // transparent rather than hidden.
        if (previewMode == 1) {
            coverPreview.setVisibility(INVISIBLE);
            coverPreviewBg.setAlpha(0f);
            coverPreviewFront.setVisibility(INVISIBLE);
            coverPreviewBgFront.setAlpha(0f);
        }

        boolean isAutomaticSwitching = a0_2.a().a.getBoolean("switch_flash_state", false);
        boolean asInt = a0_2.a().a.getInt("switch_flash", -1) == 1;
        // The double-shot flow flipped the lens before the timed shot, so this flip returns to the
        // lens used for the first shot; the small preview frame is hidden at the same time.
        if (isAutomaticSwitching || asInt) {
            switchCameraFacing();
            smallPreview.setVisibility(GONE);
        }

        switchLinkView.setVisibility(VISIBLE);
        // Other screens learn of the reset through this event.
        EventBus.getDefault().post(new CameraResetEvent());
        photoTaken = false;
        flashEnabled = true;
        switchView.setVisibility(VISIBLE);
        flashView.setVisibility(VISIBLE);
        backView.setVisibility(VISIBLE);
        captureLayout.updateState(false, false);
        // Resource id 0 clears the flash icon until updateFlashMode sets it again.
        flashView.setImageResource(0);

        photoCaptured = false;
        // Both photo paths and all inset drag state go back to their initial values so that the
        // next capture starts clean.
        primaryPath = "";
        secondaryPath = "";
        dragged = false;
        touchDownX = 0;
        touchDownY = 0;
        touchLastY = 0;
        touchLastX = 0;

        // Stops a countdown that is still running so that it cannot trigger a timed shot after the
        // reset.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    public void setCaptureEnabled() {
        captureLayout.updateState(true, false);
    }

    /**
     * 设置错误监听
     */
    public void setCameraListener(ErrorListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void updateFlashMode() {
        // Until a bind has created imageCapture only the field changes; the bind methods call this
        // method again after binding so that the stored choice takes effect.
        if (imageCapture == null) return;

        // FLASH_MODE_AUTO or any other mode matches neither branch and leaves the icon, the stored
        // "double_flash" value and flashEnabled as they are.
        if (flashMode == ImageCapture.FLASH_MODE_ON) {
            flashView.setImageResource(R.drawable.icon_sm_flash_on);
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
            a0_2.a().a.edit().putBoolean("double_flash", true).apply();
            flashEnabled = false;
        } else if (flashMode == ImageCapture.FLASH_MODE_OFF) {
            flashView.setImageResource(R.drawable.icon_sm_flash_off);
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
            a0_2.a().a.edit().putBoolean("double_flash", false).apply();
            LogUtils.i("setFlashMode\u5207\u6362\u540e\u8d70\u7684\u662f\u8fd9\u91cc\u561b=============");
            flashEnabled = true;
        }
    }

    /**
     * 屏幕旋转或分辨率变化时，重新绑定 CameraX
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Runs the whole provider-and-bind sequence again, so the new use cases take the rotation
        // of the display after the change.
        initCameraProvider();
    }

    public void updateDoubleShotType() {
        LogUtils.i("mDoubleShotType =========", doubleShotType);
        // Values other than 0 and 1 fall through with no change; 0 hides the small preview and the
        // countdown, 1 shows the small preview, and each case writes its value to "switch_flash".
        switch (doubleShotType) {
            case 0:
                switchLinkView.setImageResource(R.drawable.icon_sm_ptp_off);
                smallPreview.setVisibility(GONE);
                countDownLayout.setVisibility(GONE);
                flashState = true;
                a0_2.a().a.edit().putInt("switch_flash", 0).apply();
                break;
            case 1:
                switchLinkView.setImageResource(R.drawable.icon_sm_ptp_on);
                smallPreview.setVisibility(VISIBLE);
                flashState = false;
                a0_2.a().a.edit().putInt("switch_flash", 1).apply();
                break;
        }
    }

    /**
     * 切换前后摄像头并重新绑定
     */
    public void switchCameraFacing() {
        // Any value other than FRONT, BACK included, becomes FRONT.
        cameraFacing = cameraFacing == CameraSelector.LENS_FACING_FRONT
                ? CameraSelector.LENS_FACING_BACK
                : CameraSelector.LENS_FACING_FRONT;
        // Every flip rebinds the full use-case set for cameraType, creating a new imageCapture.
        bindCameraByMode();
    }

    /* ========================================================================================
     *                                      CameraX 相关
     * ======================================================================================== */

    public void initCameraProvider() {
        // 1. 获取进程级别的相机服务提供者
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(getContext());

        // 2. 添加监听器，在异步操作完成后执行
        cameraProviderFuture.addListener(() -> {
            try {
                // 3. 获取具体的相机提供者实例
                cameraProvider = cameraProviderFuture.get();

                // 4. 根据当前模式绑定用例（根据 cameraType 决定）
                bindCameraByMode();

            } catch (Exception e) {
                // 5. 错误处理
                e.printStackTrace();
            }
        }, executor);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupZoomTouch() {
        LiveData<ZoomState> zoomState = cameraInfo.getZoomState();
        GestureTouchListener gestureTouchListener = new GestureTouchListener(getContext());
        gestureTouchListener.listener = new GestureTouchListener.GestureCallback() {
            @Override
            public void onScale2(float scale) {
            }

            @Override
            public void onDoubleTap2(float x, float y) {
            }

            @Override
            public void onSingleTapConfirmed2(float x, float y) {
            }
        };
        previewView.setOnTouchListener(gestureTouchListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindCameraByMode() {
        boolean isLegacyHardware = false;
        if (null != cameraProvider) {
            // Below API 24 the hardware level is not checked and isLegacyHardware stays false;
            // otherwise only the first back camera's level decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<CameraInfo> backCameras = CameraSelector.DEFAULT_BACK_CAMERA.filter(cameraProvider.getAvailableCameraInfos());
                if (!backCameras.isEmpty()) {
                    CameraInfo firstCamera = backCameras.get(0);
                    Integer level = Camera2CameraInfo.from(firstCamera)
                            .getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    isLegacyHardware = Objects.equals(level, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
                }
            }
        }

        if (isLegacyHardware) {
            // On LEGACY hardware type 0 is bound like type 1 (preview and analysis), because only
            // type 2 gets video.
            if (2 == cameraType) {
                bindPreviewAndVideo();
            } else {
                bindPreviewAndAnalysis();
            }
        } else {
            switch (cameraType) {
                case 1:
                    bindPreviewAndAnalysis();
                    break;
                case 2:
                    bindPreviewAndVideo();
                    break;
                case 0:
                default:
                    try {
                        CameraSelector cameraSelector = new CameraSelector.Builder()
                                .requireLensFacing(cameraFacing)
                                .build();

                        // In this path Preview gets no target aspect ratio, unlike in
                        // bindPreviewAndAnalysis.
                        Preview preview = new Preview.Builder()
                                .setTargetRotation(previewView.getDisplay().getRotation())
                                .build();

                        initImageCaptureWithMetrics();
                        // initImageCapture replaces the instance that was just built, so the
                        // ImageCapture that gets bound takes its rotation from frontPreviewView's
                        // display.
                        initImageCapture();
                        initVideoCapture();

                        UseCaseGroup.Builder builder = new UseCaseGroup.Builder();
                        builder.addUseCase(preview);
                        builder.addUseCase(imageCapture);
                        builder.addUseCase(videoCapture);
                        UseCaseGroup useCaseGroup = builder.build();

                        // Releases the previous use cases so that only the new group is attached
                        // to the activity's lifecycle.
                        cameraProvider.unbindAll();
                        Camera camera = cameraProvider.bindToLifecycle(
                                ((LifecycleOwner) getContext()),
                                cameraSelector,
                                useCaseGroup);

                        // The surface provider is attached after binding, so the preview starts
                        // drawing into previewView once the camera is open.
                        preview.setSurfaceProvider(previewView.getSurfaceProvider());
                        updateFlashMode();

                        // cameraInfo is set before setupZoomTouch, which reads it.
                        cameraInfo = camera.getCameraInfo();
                        cameraControl = camera.getCameraControl();
                        setupZoomTouch();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Used for cameraType 1, for legacy hardware, and by takePicture before every capture; it
     * builds a new imageCapture, binds it with preview and analysis at 4:3, and then reapplies the
     * flash.
     */
    public final void bindPreviewAndAnalysis() {
        try {
            int displayWidth = ScreenUtils.getScreenWidth(getContext());
            int displayHeight = ScreenUtils.getScreenHeight(getContext());

            // The returned ratio is not passed to the builders below, which use RATIO_4_3
            // directly.
            int screenAspectRatio = selectAspectRatio(displayWidth, displayHeight);
            // If previewView is not attached, getDisplay() returns null and the exception is
            // caught below before unbindAll runs, so the earlier binding stays active.
            int rotation = previewView.getDisplay().getRotation();

            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(cameraFacing)
                    .build();

            Preview preview = new Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    .setTargetRotation(rotation)
                    .build();

            initImageCaptureWithMetrics();

            imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    .setTargetRotation(rotation)
                    .build();

            cameraProvider.unbindAll();

            Camera camera = cameraProvider.bindToLifecycle(
                    ((LifecycleOwner) getContext()),
                    cameraSelector,
                    preview,
                    imageCapture,
                    imageAnalysis);

            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            updateFlashMode();

            cameraInfo = camera.getCameraInfo();
            cameraControl = camera.getCameraControl();
            setupZoomTouch();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds only preview and video; imageCapture is not rebuilt here and the flash mode is not
     * reapplied.
     */
    public final void bindPreviewAndVideo() {
        try {
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(cameraFacing)
                    .build();

            Preview preview = new Preview.Builder()
                    .setTargetRotation(previewView.getDisplay().getRotation())
                    .build();

            initVideoCapture();

            cameraProvider.unbindAll();

            Camera camera = cameraProvider.bindToLifecycle(
                    ((LifecycleOwner) getContext()),
                    cameraSelector,
                    preview,
                    videoCapture);

            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            cameraInfo = camera.getCameraInfo();
            cameraControl = camera.getCameraControl();
            setupZoomTouch();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算屏幕宽高比，目前固定使用 4:3
     */
    public final int selectAspectRatio(int widthPixels, int heightPixels) {
        // Compares the screen's long-to-short ratio with 4:3 and 16:9; for example, 1080x2340
        // gives 2.1667, with differences of about 0.833 and 0.389, yet RATIO_4_3 is returned for
        // that and every other input.
        final double ratio43 = (double) 4 / 3;
        final double ratio169 = (double) 16 / 9;
        // A zero dimension makes this a floating-point division by zero, which gives Infinity or
        // NaN instead of throwing, and the result is still 4:3.
        double actual = (double) Math.max(widthPixels, heightPixels)
                / Math.min(widthPixels, heightPixels);

        double diff43 = Math.abs(actual - ratio43);
        double diff169 = Math.abs(actual - ratio169);

        return AspectRatio.RATIO_4_3;
    }

    public final void initImageCapture() {
        // The width and height are only passed to selectAspectRatio, whose result is not used.
        int width = ScreenUtils.getScreenWidth(getContext());
        int height = ScreenUtils.getScreenHeight(getContext());
        selectAspectRatio(width, height);

        // Builds the quality-first ImageCapture that bindCameraByMode's type-0 path finally binds.
        imageCapture = new ImageCapture.Builder()
                // 设置拍照模式为优先画质
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                // 设置宽高比（与预览保持一致，减少裁剪或变形）
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                // 使用前置摄像头预览的显示旋转角度
                .setTargetRotation(frontPreviewView.getDisplay().getRotation())
                .build();
    }

    /**
     * Builds a quality-first ImageCapture whose aspect ratio comes from selectAspectRatio, which
     * is 4:3, and whose rotation follows previewView's display.
     */
    public final void initImageCaptureWithMetrics() {
        // 1. 获取屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth(getContext());

        // 2. 获取屏幕高度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The height comes from the window manager's default display metrics rather than
        // ScreenUtils; it only feeds selectAspectRatio.
        int screenHeight = displayMetrics.heightPixels;

        // 3. 计算宽高比
        int targetAspectRatio = selectAspectRatio(screenWidth, screenHeight);

        // 4. 构建ImageCapture
        imageCapture = new ImageCapture.Builder()
                // 设置拍照模式
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetAspectRatio(targetAspectRatio)
                .setTargetRotation(previewView.getDisplay().getRotation()) // 跟随屏幕方向
                .build();
    }

    /**
     * 初始化录像用例
     */
    @SuppressLint("RestrictedApi")
    public final void initVideoCapture() {
        // Each call creates a new Recorder with default settings; the rotation below throws if
        // previewView has no display yet, and the callers' try blocks catch that.
        videoCapture = VideoCapture.withOutput(new Recorder.Builder().build());
        videoCapture.setTargetRotation(previewView.getDisplay().getRotation());
    }

    /**
     * 更新类型UI
     */
    public final void updateSelectTypeUi(int type) {
        // Only types 1 and 2 change the icon and label; any other value leaves the current UI
        // unchanged.
        if (type == 1) {
            likeStateView.setImageResource(R.drawable.icon_sm_heart);
            likeNameView.setText(f0_2.a(R.string.moments_notice_text4));
        } else if (type == 2) {
            likeStateView.setImageResource(R.drawable.icon_sm__mutullove);
            likeNameView.setText(f0_2.a(R.string.moments_notice_text3));
        }
    }

    /**
     * 获取拍照的目标旋转角度
     */
    private int getTargetRotation() {
        // Requires that a bind has already created imageCapture; the returned value is one of the
        // Surface.ROTATION_* constants.
        return imageCapture.getTargetRotation();
    }

    /**
     * Static entry point used by PreviewImageSavedCallback, which holds the view only through a
     * weak reference.
     */
    public static int getViewTargetRotation(CustomCameraView view) {
        return view.getTargetRotation();
    }

    /**
     * 设置相机配置
     */
    public void setCameraConfig(Intent cameraInputResult) {
        // The intent's extras are read but not used; the configuration is always cameraType 1 with
        // the back lens.
        cameraInputResult.getExtras();
        cameraType = 1;
        cameraFacing = CameraSelector.LENS_FACING_BACK;

        // 检查权限
        if (PermissionUtils2.hasPermissions(getContext(), new String[]{"android.permission.CAMERA"})) {
            initCameraProvider();
        } else {
            // 申请权限
            PermissionUtils2.getInstance();
            Activity currentActivity = activity;
            String[] cameraPermissions = {"android.permission.CAMERA"};
            List<String[]> permissionGroups = new ArrayList<>();
            permissionGroups.add(cameraPermissions);
            if (currentActivity instanceof PictureNewCameraActivity) {
                // Below API 23 permissions are granted at install time, so the camera starts
                // without a request.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    initCameraProvider();
                } else {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (String[] group : permissionGroups) {
                        for (String permission : group) {
                            if (ContextCompat.checkSelfPermission(currentActivity, permission)
                                    != PackageManager.PERMISSION_GRANTED) {
                                deniedPermissions.add(permission);
                            }
                        }
                    }
                    // Only the denied permissions are requested, with request code 10086; after a
                    // request this method does not start the camera itself.
                    if (deniedPermissions.size() > 0) {
                        String[] requestPermissions = new String[deniedPermissions.size()];
                        deniedPermissions.toArray(requestPermissions);
                        ActivityCompat.requestPermissions(currentActivity, requestPermissions, 10086);
                    } else {
                        initCameraProvider();
                    }
                }
            }
        }
    }

    public void setCaptureLoadingColor(int color) {
    }

    /**
     * 设置图片回调
     */
    public void setImageCallbackListener(ImageLoader callback) {
        imageCallback = callback;
    }

    public void setImageUploadCallbackListener(ImageUploadCallbackListener listener) {
        imageUploadCallback = listener;
    }

    public void setOnCancelClickListener(CancelClickListener listener) {
    }

    /**
     * Starts one capture: it updates the capture button from the network state, rebinds preview
     * and analysis for the current lens so that a fresh imageCapture is used, and saves to a new
     * file; isTimer routes the result to the inset callback (true) or to the first-shot callback
     * (false).
     */
    public static void takePicture(final CustomCameraView cameraView, final boolean shouldPreview, boolean isTimer) {
        cameraView.captureLayout.updateState(!NetworkStatusManager.isNetworkConnected(), true);
        cameraView.photoCaptured = false;
        cameraView.bindPreviewAndAnalysis();
        cameraView.previewMode = 1;

        ImageCapture.Metadata metadata = new ImageCapture.Metadata();
        // Front-lens shots are saved mirrored horizontally.
        metadata.setReversedHorizontal(cameraView.cameraFacing == CameraSelector.LENS_FACING_FRONT);

        File file;
        // TextUtils.isEmpty(null) is always true, so the choice depends only on the API level: API
        // 29 and above use createOutputFile, older versions use createCameraFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && TextUtils.isEmpty(null)) {
            file = PictureFileUtils.createOutputFile(cameraView.getContext(), false);
        } else {
            file = PictureFileUtils.createCameraFile(cameraView.getContext(), 1, null, null, null);
        }

        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file)
                .setMetadata(metadata)
                .build();

        // The timed second shot goes to PreviewImageSavedCallback, which fills the inset and
        // primaryPath.
        if (isTimer) {
            // 倒计时结束后拍摄小窗照片
            cameraView.imageCapture.takePicture(outputFileOptions, cameraView.executor,
                    new PreviewImageSavedCallback(
                            cameraView,
                            cameraView.coverPreviewFront,
                            cameraView.coverPreview,
                            cameraView.coverPreviewBgFront,
                            cameraView.smallPreview,
                            cameraView.captureLayout,
                            cameraView.frontPreviewView,
                            cameraView.viewBg,
                            cameraView.imageCallback,
                            cameraView.cameraListener,
                            cameraView.cameraFacing,
                            new CameraViewCaptureCallback(cameraView)));
        } else {
            // The first shot goes to CaptureImageSavedCallback, which fills the full-screen cover
            // and secondaryPath and may start the countdown.
            cameraView.imageCapture.takePicture(outputFileOptions, cameraView.executor,
                    new CaptureImageSavedCallback(
                            cameraView,
                            cameraView.coverPreview,
                            cameraView.coverPreviewBg,
                            cameraView.captureLayout,
                            cameraView.imageCallback,
                            cameraView.cameraListener,
                            cameraView.cameraFacing,
                            new CameraViewTypeCallback(cameraView)));
            // The back button is hidden as soon as the first capture is requested;
            // CaptureCountDownTimer hides it again for the timed shot.
            cameraView.backView.setVisibility(GONE);
        }
    }

    /**
     * 显示监听器
     */
    public class DisplayChangeListener implements DisplayManager.DisplayListener {
        @Override
        public void onDisplayAdded(int displayId) {
        }

        @Override
        public void onDisplayChanged(int displayId) {
            if (displayId == CustomCameraView.this.displayId) {
                if ((null != imageCapture) && (null != imageAnalysis)) {
                }
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
        }
    }

    /**
     * Handles the saved timed shot. It holds the views only through weak references, so a capture
     * still pending after the screen has gone does not keep the views alive, and each cleared
     * reference simply skips its step.
     */
    public static class PreviewImageSavedCallback implements ImageCapture.OnImageSavedCallback {
        public final WeakReference<CustomCameraView> viewRef;
        public final WeakReference<ImageLoader> imageCallbackRef;
        public final WeakReference<CaptureOnlyLayout> captureLayoutRef;
        public final WeakReference<FrameLayout> smallPreviewRef;
        public final WeakReference<PreviewView> frontPreviewRef;
        public final WeakReference<ImageView> coverRef;
        public final WeakReference<RoundedImageView> coverFrontRef;
        public final WeakReference<View> viewBgRef;
        public final WeakReference<View> coverBgFrontRef;
        /**
         * Cast to CameraViewCaptureCallback in onImageSaved to reach the owning view.
         */
        public PhotoSavedListener listener;

        public PreviewImageSavedCallback(
                CustomCameraView view,
                RoundedImageView coverFront,
                ImageView cover,
                View coverBgFront,
                FrameLayout smallFrame,
                CaptureOnlyLayout captureOnlyLayout,
                PreviewView frontPreviewView,
                View bgView,
                ImageLoader imageCallback,
                ErrorListener cameraListener,
                int cameraFacing,
                PhotoSavedListener listener
        ) {
            this.viewRef = new WeakReference<>(view);
            new WeakReference<>(cameraListener);
            this.imageCallbackRef = new WeakReference<>(imageCallback);
            this.coverBgFrontRef = new WeakReference<>(coverBgFront);
            this.coverFrontRef = new WeakReference<>(coverFront);
            this.smallPreviewRef = new WeakReference<>(smallFrame);
            this.captureLayoutRef = new WeakReference<>(captureOnlyLayout);
            this.frontPreviewRef = new WeakReference<>(frontPreviewView);
            this.coverRef = new WeakReference<>(cover);
            this.viewBgRef = new WeakReference<>(bgView);
            new WeakReference<>(cameraFacing);
            this.listener = listener;
        }

        /**
         * Marker type with no methods; it only types the listener passed in by takePicture.
         */
        public interface PhotoSavedListener {
        }

        @Override
        public void onError(@NonNull ImageCaptureException exception) {
        }

        @Override
        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
            Uri outputUri = outputFileResults.getSavedUri();
            // With no reported uri nothing is shown, stored or updated.
            if (outputUri == null) return;

            CustomCameraView view = viewRef.get();
            ImageView coverImg = coverRef.get();
            if (coverImg != null) coverImg.setVisibility(VISIBLE);

            RoundedImageView coverFrontImg = coverFrontRef.get();
            // Without the inset view the method stops here, so primaryPath and the flags are left
            // unchanged.
            if (coverFrontImg == null) return;

            Activity activity = ((Activity) coverFrontImg.getContext());
            // Records the saved uri under "output" on the activity's intent, replacing the entry
            // for the previous shot.
            activity.getIntent().putExtra("output", outputUri);
            coverFrontImg.setVisibility(VISIBLE);

            int targetRotationInt = CustomCameraView.getViewTargetRotation(view);
            // Surface.ROTATION_90 is 1 and ROTATION_270 is 3; for these landscape rotations the
            // inset keeps the photo's aspect through adjustViewBounds, while other rotations fit
            // the photo centred.
            if (targetRotationInt == 3 || targetRotationInt == 1) {
                coverFrontImg.setAdjustViewBounds(true);
            } else {
                coverFrontImg.setAdjustViewBounds(false);
                coverFrontImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            View coverFrontBgView = coverBgFrontRef.get();
            String mediaPath = "";

            ImageLoader callback = imageCallbackRef.get();
            if (callback != null) {
                mediaPath = PictureFileUtils.isContent(outputUri.toString()) ? outputUri.toString() : outputUri.getPath();
                LogUtils.i("\u524d\u6444\u50cf\u5934\u5f53\u524d\u7684\u56fe\u7247\u8def\u5f84\u662f\u4ec0\u4e48===============",
                        mediaPath);
                callback.cancelLoad(mediaPath, coverFrontImg);
            }

            PreviewView frontView = frontPreviewRef.get();
            if (frontView != null) frontView.setVisibility(GONE);
            View bgView = viewBgRef.get();
            if (bgView != null) bgView.setVisibility(GONE);

            CaptureOnlyLayout captureOnlyLayout = captureLayoutRef.get();
            // Re-enables the capture controls once the second photo is on screen.
            if (captureOnlyLayout != null) captureOnlyLayout.updateState(true, false);

            FrameLayout smallFrame = smallPreviewRef.get();
            if (smallFrame != null && listener != null) {
                // The listener is assumed to be a CameraViewCaptureCallback; any other
                // PhotoSavedListener would throw ClassCastException here.
                CameraViewCaptureCallback psListener = (CameraViewCaptureCallback) listener;
                CustomCameraView self = psListener.view;
                self.photoCaptured = true;
                self.primaryPath = IntentUtils.getOutputPath(self.activity.getIntent());
                // primaryPath ends as mediaPath; the intent-based value assigned on the line above
                // is overwritten.
                self.primaryPath = mediaPath;

                self.switchLinkView.setVisibility(GONE);
                // Reapplies the flash state to the current imageCapture before the flash icon is
                // cleared and the flash button becomes a retake button through photoTaken.
                self.updateFlashMode();
                self.flashView.setImageResource(0);
                self.photoTaken = true;
                self.photoArea.setVisibility(VISIBLE);
                self.countDownLayout.setVisibility(GONE);
                self.viewBg.setVisibility(GONE);

                // When the front lens was chosen, the timed shot goes full-screen and the first
                // shot into the inset, and pathsSwapped is set to true to match that order.
                if (self.frontCameraSelected) {
                    Glide.with(self.getContext()).load(self.primaryPath).into(self.coverPreview);
                    Glide.with(self.getContext()).load(self.secondaryPath).into(self.coverPreviewFront);
                    self.pathsSwapped = true;
                } else {
                    self.pathsSwapped = false;
                }
            }
        }
    }

    /**
     * Handles the saved first shot: shows it full-screen, stores its path in secondaryPath and, in
     * double-shot mode, flips the lens and starts the countdown for the timed shot.
     */
    public static class CaptureImageSavedCallback implements ImageCapture.OnImageSavedCallback {
        public final WeakReference<CustomCameraView> viewRef;
        public final WeakReference<ImageView> coverRef;
        public final WeakReference<CaptureOnlyLayout> captureLayoutRef;
        public final WeakReference<ImageLoader> imageCallbackRef;
        public final WeakReference<ErrorListener> cameraListenerRef;
        /**
         * Cast to CameraViewTypeCallback in onImageSaved to reach the owning view.
         */
        public PhotoCaptureListener listener;

        public CaptureImageSavedCallback(CustomCameraView view,
                                         ImageView cover,
                                         View bgView,
                                         CaptureOnlyLayout captureOnlyLayout,
                                         ImageLoader imageCallback,
                                         ErrorListener cameraListener,
                                         int cameraFacing,
                                         PhotoCaptureListener listener) {
            this.viewRef = new WeakReference<>(view);
            this.coverRef = new WeakReference<>(cover);
            new WeakReference<>(bgView);
            this.captureLayoutRef = new WeakReference<>(captureOnlyLayout);
            this.imageCallbackRef = new WeakReference<>(imageCallback);
            this.cameraListenerRef = new WeakReference<>(cameraListener);
            new WeakReference<>(cameraFacing);
            this.listener = listener;
        }

        /**
         * Marker type with no methods; it only types the listener passed in by takePicture.
         */
        public interface PhotoCaptureListener {
        }

        @Override
        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
            Uri outputUri = outputFileResults.getSavedUri();
            if (outputUri == null) return;

            CustomCameraView view = viewRef.get();
            ImageView coverImg = coverRef.get();
            if (coverImg != null) {
                Activity activity = ((Activity) coverImg.getContext());
                // Stores the saved uri under "output" on the activity's intent before the
                // full-screen image is loaded through the image callback.
                activity.getIntent().putExtra("output", outputUri);
                coverImg.setVisibility(VISIBLE);

                ImageLoader callback = imageCallbackRef.get();
                if (callback != null) {
                    String mediaPath = PictureFileUtils.isContent(outputUri.toString()) ? outputUri.toString() : outputUri.getPath();
                    LogUtils.i("\u5f53\u524d\u7684\u56fe\u7247\u8def\u5f84\u662f\u4ec0\u4e48===============", mediaPath);
                    callback.loadImage(mediaPath, coverImg);
                }
            }

            CaptureOnlyLayout captureOnlyLayout = captureLayoutRef.get();
            // The view's state is updated only while the capture layout is still reachable and a
            // listener was supplied.
            if (captureOnlyLayout != null) {
                captureOnlyLayout.updateState(true, false);

                if (listener != null) {
                    // The listener is assumed to be a CameraViewTypeCallback; another
                    // PhotoCaptureListener type would throw ClassCastException.
                    CameraViewTypeCallback psListener = (CameraViewTypeCallback) listener;
                    CustomCameraView self = psListener.view;
                    self.photoCaptured = true;
                    // Read from the activity's intent, which was updated with this shot's uri
                    // above when the cover view was still available.
                    self.secondaryPath = IntentUtils.getOutputPath(self.activity.getIntent());

                    self.switchLinkView.setVisibility(GONE);
                    // In double-shot mode the countdown and dark background are shown and the
                    // cover is hidden, so the live preview of the other lens is visible during the
                    // countdown.
                    if (self.doubleShotType == 1) {
                        self.countDownLayout.setVisibility(VISIBLE);
                        self.photoArea.setVisibility(GONE);
                        self.viewBg.setVisibility(VISIBLE);
                        self.flashState = true;
                        self.coverPreview.setVisibility(GONE);

                        boolean flashState = a0_2.a().a.getBoolean("switch_flash_state", false);
                        boolean asInt = a0_2.a().a.getInt("switch_flash", -1) == 1;
                        // The lens flip and countdown happen only when the stored state or
                        // "switch_flash" marks double shot as on, not from the field alone.
                        boolean isAutomaticSwitching = flashState || asInt;
                        LogUtils.i("\u5f53\u524d\u7684\u72b6\u6001\u662f\u4ec0\u4e48========\uff1a", isAutomaticSwitching,
                                a0_2.a().a.getInt("switch_flash", -1));

                        if (isAutomaticSwitching) {
                            // 切换镜头并开始 4 秒倒计时拍摄第二张
                            self.switchCameraFacing();
                            // The timer runs for 4000 ms with 1000 ms ticks; its end calls
                            // takePicture with isTimer true.
                            self.countDownTimer = self.new CaptureCountDownTimer(4000L, 1000L);
                            self.countDownTimer.start();
                            // Reapplies mode 1, which shows the small preview again and sets
                            // flashState back to false, overriding the true set above.
                            self.updateDoubleShotType();
                        }
                    }

                    self.updateFlashMode();
                    self.flashView.setImageResource(0);
                    self.photoTaken = true;
                }
            }
        }

        @Override
        public void onError(@NonNull ImageCaptureException exception) {
            // Capture failures reach the error listener as code -1 with an empty message and a
            // null third argument.
            captureLayoutRef.get();
            if (cameraListenerRef.get() != null) {
                cameraListenerRef.get().onError(-1, "", null);
            }
        }
    }

    /**
     * 计时器
     */
    public class CaptureCountDownTimer extends CountDownTimer {
        /**
         * Guards against a second capture, because both a tick showing 0 and onFinish can call
         * takeShotOnce.
         */
        private boolean shotTaken = false;

        public CaptureCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with a 4000 ms timer and 1000 ms interval ticks show
            // 3, 2, 1 and possibly 0; the capture fires on a tick whose remaining time is under
            // one second, or in onFinish if no tick lands below 1000 ms.
            int count = (int) millisUntilFinished / 1000;
            // For example, a tick at 2996 ms shows 2 and a tick at 998 ms shows 0 and triggers the
            // shot.
            countDownText.setText(String.valueOf(count));
            if (count == 0) {
                takeShotOnce();
            }
        }

        @Override
        public void onFinish() {
            takeShotOnce();
        }

        /**
         * Hides the countdown, starts the timed capture and hides the back button, at most once
         * per timer instance.
         */
        private void takeShotOnce() {
            if (!shotTaken) {
                shotTaken = true;
                countDownLayout.setVisibility(GONE);
                takePicture(CustomCameraView.this, false, true);
                backView.setVisibility(GONE);
            }
        }
    }
}
