/*
 * Animator listener that slides an image view horizontally, moving it by the change between
 * consecutive integer animated values.
 */
package app.preview.anim;

import android.animation.ValueAnimator;

import com.ycjiang.previewlibrary.wight.SmoothImageView;

public class PreviewLeftOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SmoothImageView view;
    public int previousValue;
    public PreviewLeftOffsetUpdater(SmoothImageView view){
        this.view = view;
        previousValue = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int)animation.getAnimatedValue();
        // Whenever the previous value is 0, the frame moves nothing. For values 10, 15, 12, the
        // first frame only records 10, then the view moves +5 and then -3.
        if(previousValue != 0)
            view.offsetLeftAndRight(animatedValue - previousValue);
        previousValue = animatedValue;
    }
}
