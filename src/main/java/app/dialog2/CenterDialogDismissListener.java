/*
 * Animation listener that dismisses the given center dialog only when an animation ends, so the
 * dialog stays until its exit animation finishes; start and repeat are ignored.
 */
package app.dialog2;

import android.view.animation.Animation;

import com.cylalia.base.manager.dialog.BaseCenterDialog;

public class CenterDialogDismissListener implements Animation.AnimationListener {
    public final BaseCenterDialog dialog;

    public CenterDialogDismissListener(BaseCenterDialog dialog) {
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
