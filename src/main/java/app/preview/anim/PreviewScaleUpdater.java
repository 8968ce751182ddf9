/*
 * Animator listener that sets an image view's X and Y scale to each float animated value, keeping
 * the aspect ratio.
 */
package app.preview.anim;

import android.animation.ValueAnimator;

import com.ycjiang.previewlibrary.wight.SmoothImageView;

public class PreviewScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SmoothImageView view;
    public PreviewScaleUpdater(SmoothImageView view){
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float currentScaleValue = (float) animation.getAnimatedValue();
        view.setScaleX(currentScaleValue);
        view.setScaleY(currentScaleValue);
    }
}
