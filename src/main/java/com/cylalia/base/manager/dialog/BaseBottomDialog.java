/*
 * Base for dialogs that sit full-width at the bottom of the screen and slide in and out
 * vertically. On create it pins the window to the bottom with full width and wrapped height. It
 * then asks the subclass for its view through createContentView and lets it bind that view in
 * onContentViewCreated. Finally it installs the view and starts the enter animation. show and
 * cancel both pass through the shared 300 ms throttle in BaseDialog. When animationEnabled is
 * true, cancel plays a slide-down fade-out and hands that animation to a
 * BottomDialogDismissListener instead of calling super.cancel.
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
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.cylalia.base.R;

import app.dialog2.BottomDialogDismissListener;

/**
 * 弹窗从底部进入
 */
 
public abstract class  BaseBottomDialog extends BaseDialog {
    /**
     * 内容视图
     */
    public View contentView;
    /**
     * 进出动画
     */
    public boolean animationEnabled = true;

    /**
     * Uses the BottomDialog style; the second constructor lets a subclass pass its own theme
     * instead.
     */
    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public void cancel() {
        // Shares lastClickTime with show, so a cancel within 300 ms of an accepted show or cancel
        // is dropped and the dialog stays open.
        if (isRapidClick()) return;
        if (animationEnabled) {
            // Fades from 1 to 0 while moving down by its own full height (Y from 0 to 1.0 of self)
            // over 200 ms with an accelerating curve; fillAfter holds the faded, shifted end state
            // instead of snapping back.
            Animation exitAnim = new AnimationSet(true);
            ((AnimationSet) exitAnim).addAnimation(new AlphaAnimation(1f, 0f));
            ((AnimationSet) exitAnim).addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f));
            exitAnim.setInterpolator(new AccelerateInterpolator());
            exitAnim.setDuration(200);
            exitAnim.setFillAfter(true);
            exitAnim.setAnimationListener(new BottomDialogDismissListener(this));
            contentView.setAnimation(exitAnim);
            setContentView(contentView);
        } else {
            // With animations off the dialog closes immediately through the normal cancel path.
            super.cancel();
        }
    }
    /**
     * 显示进场动画
     */
    public void showEnterAnimation() {
        // Skipped while contentView is still null, so nothing is animated before onCreate has run.
        if (contentView != null && animationEnabled) {
            // Mirror of the exit: starts one full view height below its place and fully
            // transparent, and ends in place and opaque after 200 ms.
            Animation enterAnim = new AnimationSet(true);
            ((AnimationSet) enterAnim).addAnimation(new AlphaAnimation(0f, 1f));
            ((AnimationSet) enterAnim).addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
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
        // remove padding screen
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Window attributes are changed before the content view exists; the padding reset above
        // lets MATCH_PARENT reach both screen edges.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //set wrap height
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //set full width
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //set bottom center
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);

        // A null view leaves the dialog with no content and no enter animation, and contentView
        // stays null.
        if (createContentView() == null) return;

        this.contentView = createContentView();

        // Runs before setContentView, so subclasses bind listeners and data while the view is
        // still detached.
        onContentViewCreated(contentView);
        //set content view
        setContentView(contentView);

        showEnterAnimation();
    }

    @Override
    public void show() {
        if (isRapidClick()) return;

        // Android runs onCreate during the first super.show, so on that first call contentView is
        // still null and the enter animation comes from onCreate; on later shows this call starts
        // it.
        showEnterAnimation();

        // Goes through BaseDialog.show, which shows the window only if the WeakLatestHolder offer
        // succeeds.
        super.show();
    }

    public BaseBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

}
