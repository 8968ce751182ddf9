/*
 * Animation listener that dismisses the given bottom dialog only when an animation ends, so the
 * dialog stays on screen until its exit animation finishes; start and repeat are ignored.
 */
package app.dialog2;

import android.view.animation.Animation;

import com.cylalia.base.manager.dialog.BaseBottomDialog;

public class BottomDialogDismissListener implements Animation.AnimationListener {
    public final BaseBottomDialog dialog;

    public BottomDialogDismissListener(BaseBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
