/*
 * Swaps the fragment's search animations. When the one-shot start animation ends, it is hidden and
 * cancelled, and the circulation animation is shown, played and set to loop. Start, cancel and
 * repeat events are ignored.
 */
package vellatro.ui;

import android.animation.Animator;
import android.view.View;

import com.cylalia.buzzee.toy.ui.fragment.VellaTroFragment;

public class VellaTroAnimatorListener implements Animator.AnimatorListener {

    public final VellaTroFragment fragment;
    public VellaTroAnimatorListener(VellaTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * Cancelling an Animator invokes onAnimationEnd after onAnimationCancel, so a cancelled start
     * animation also triggers the swap.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.binding.lavStartSearchAnim.setVisibility(View.GONE);
        fragment.binding.lavStartSearchAnim.cancelAnimation();
        fragment.binding.lavCirculationSearchAnim.setVisibility(View.VISIBLE);
        fragment.binding.lavCirculationSearchAnim.playAnimation();
        fragment.binding.lavCirculationSearchAnim.loop(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
