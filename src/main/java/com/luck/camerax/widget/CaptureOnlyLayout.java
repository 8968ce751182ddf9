/*
 * FrameLayout that inflates picture_camera_btn_view and keeps its capture, flash and switch image
 * views. updateState switches the three backgrounds between an after-capture preview set and a
 * shooting set, and records which one is showing in pictureSuccess. The constructor starts in the
 * shooting set for the back camera. Capture and flash clicks go to CaptureClickListener and
 * FlashClickListener, which get this layout; switchButton gets no listener here. captureListener
 * and typeListener are only stored.
 */
package com.luck.camerax.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.luck.camerax.R;

import gesture.Cancellable;
import gesture.StateListener;

import capture.CaptureClickListener;
import capture.FlashClickListener;

/**
 * <pre>
 *     desc  : 包含拍照、闪光灯、摄像头切换以及预览界面的确定和重新拍摄
 * </pre>
 */
public class CaptureOnlyLayout extends FrameLayout {

    /**
     * Mirrors the isTakenPreview value from the last updateState call.
     */
    public boolean pictureSuccess = false;
    public ImageView captureButton, flashButton, switchButton;
    public View cameraBtnView;

    public StateListener captureListener;
    public Cancellable typeListener;

    public CaptureOnlyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflated without a parent, so addView gives it this FrameLayout's default layout params,
        // not those of the XML root.
        cameraBtnView = LayoutInflater.from(getContext()).inflate(R.layout.picture_camera_btn_view, null, false);
        flashButton = cameraBtnView.findViewById(R.id.image_flash);
        captureButton = cameraBtnView.findViewById(R.id.image_capture);
        switchButton = cameraBtnView.findViewById(R.id.image_switch);

        addView(cameraBtnView);

        // 默认展示拍摄按钮
        updateState(false, true);

        // Each listener receives the layout itself, so it can read pictureSuccess and the public
        // buttons.
        captureButton.setOnClickListener(new CaptureClickListener(this));
        flashButton.setOnClickListener(new FlashClickListener(this));
    }

    /**
     * Example: (false, true) shows the before-shooting icon, no flash background and the rotate
     * icon; (false, false) shows flash-off instead. When isTakenPreview is true, isBackCamera is
     * ignored.
     */
    public void updateState(boolean isTakenPreview, boolean isBackCamera) {
        LogUtils.i("setPictureSuccessState ===============", isTakenPreview);
        this.pictureSuccess = isTakenPreview;
        if (isTakenPreview) {
            captureButton.setBackgroundResource(R.drawable.icon_sm_shooting);
            flashButton.setBackgroundResource(R.drawable.icon_sm_return);
            switchButton.setBackgroundResource(R.drawable.icon_sm_down);
        } else {
            captureButton.setBackgroundResource(R.drawable.icon_sm_beforeshooting);
            if (isBackCamera) {
                flashButton.setBackground(null);
            } else {
                flashButton.setBackgroundResource(R.drawable.icon_sm_flash_off);
            }
            switchButton.setBackgroundResource(R.drawable.icon_sm_rotate);
        }
    }

    /**
     * Stores the listener only; the field is public as well, so it can also be set directly.
     */
    public void setCaptureListener(StateListener captureListener) {
        this.captureListener = captureListener;
    }

    public void setTypeListener(Cancellable typeListener) {
        this.typeListener = typeListener;
    }
}
