/*
 * Base for dialogs that sit in the middle of the screen at their content's own size and grow or
 * shrink from their center. onCreate sets wrapped width and height with centered gravity and
 * builds the view through createContentView. It then lets the subclass bind that view in
 * onContentViewCreated, installs it and plays the enter animation. Both show and cancel are gated
 * by the 300 ms throttle in BaseDialog. An animated cancel passes control to a
 * CenterDialogDismissListener instead of calling super.cancel.
 */
package com.cylalia.base.manager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

import com.cylalia.base.R;

import app.dialog2.CenterDialogDismissListener;

/**
 * 带动画的弹窗
 *
 */
 
public abstract class BaseCenterDialog extends BaseDialog {
    /**
     * Filled by onCreate and null until then; while it is null, cancel falls back to an immediate
     * close.
     */
    public View contentView;
    /**
     * When false, cancel closes at once and neither the enter nor the exit animation runs.
     */
    public boolean animationEnabled = true;

    public BaseCenterDialog(@NonNull Context context) {
        super(context, R.style.CenterDialog);
    }

    @Override
    public void cancel() {
        if (isRapidClick()) return;
        // Needs both the flag and a built view; otherwise there is nothing to animate.
        if (animationEnabled && contentView != null) {
            // Shrinks the scale from 1 to 0 about the view's center (pivot 0.5, 0.5 of self) while
            // fading out, over 200 ms with acceleration, holding the end state.
            Animation exitAnim = new AnimationSet(true);
            ((AnimationSet) exitAnim).addAnimation(new AlphaAnimation(1f, 0f));
            ((AnimationSet) exitAnim).addAnimation(new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            exitAnim.setInterpolator(new AccelerateInterpolator());
            exitAnim.setDuration(200);
            exitAnim.setFillAfter(true);
            exitAnim.setAnimationListener(new CenterDialogDismissListener(this));
            contentView.setAnimation(exitAnim);
            setContentView(contentView);
        } else {
            super.cancel();
        }
    }

    /**
     * 显示进场动画
     */
    public void showEnterAnimation() {
        // Grows from scale 0 to 1 about the center while fading in; does nothing before onCreate.
        if (contentView != null && animationEnabled) {
            Animation enterAnim = new AnimationSet(true);
            ((AnimationSet) enterAnim).addAnimation(new AlphaAnimation(0f, 1f));
            ((AnimationSet) enterAnim).addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            enterAnim.setInterpolator(new AccelerateInterpolator());
            enterAnim.setDuration(200);
            enterAnim.setFillAfter(true);
            contentView.setAnimation(enterAnim);
        }
    }

    /**
     * 创建ContentView
     *
     * @return {@link View}
     */
    public abstract View createContentView();

    /**
     * ContentView创建后执行的回调
     *
     * @param contentView ContentView
     */
    public abstract void onContentViewCreated(@NonNull View contentView);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除内边距
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Both dimensions wrap the content, so the dialog is exactly as large as the view from
        // createContentView.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //设置包裹高度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置包裹宽度
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置居中
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);

        // A null view stops setup here, leaving an empty centered window.
        if (createContentView() == null) return;

        this.contentView = createContentView();

        onContentViewCreated(contentView);
        //设置内容
        setContentView(contentView);

        showEnterAnimation();
    }

    @Override
    public void show() {
        // Throttled with the same timestamp as cancel; the enter animation runs from here only on
        // repeat shows, because on the first show contentView is not created until onCreate.
        if (isRapidClick()) return;

        showEnterAnimation();

        super.show();
    }

}
