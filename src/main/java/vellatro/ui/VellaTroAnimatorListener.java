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
     * When the empty-state animation finishes, it is hidden and the loading animation is shown and
     * started in its place.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.binding.emptyAnimation.setVisibility(View.GONE);
        fragment.binding.emptyAnimation.cancelAnimation();
        fragment.binding.loadingAnimation.setVisibility(View.VISIBLE);
        fragment.binding.loadingAnimation.playAnimation();
        fragment.binding.loadingAnimation.loop(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
