/*
 * Animator listener that closes the tooltip's dialog when its dismiss animation ends; start,
 * cancel and repeat do nothing.
 */
package app.dialog;

import android.animation.Animator;
import android.app.Activity;

/**
 * @Description : Dismiss Action
 */
public class TooltipDismissListener implements Animator.AnimatorListener{
    public final PurposeTooltip tooltip;

    public TooltipDismissListener(PurposeTooltip tooltip) {
        this.tooltip = tooltip;
    }


    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The dialog is dismissed only if the context is still held, is an Activity and is not
        // destroyed; any other context leaves it open.
        if (tooltip.contextRef != null && tooltip.contextRef.get() != null) {
            if (tooltip.contextRef.get() instanceof Activity) {// 当上下文是activity时，一定要判断是否销毁
                if (!((Activity) tooltip.contextRef.get()).isDestroyed()) {
                    tooltip.dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
