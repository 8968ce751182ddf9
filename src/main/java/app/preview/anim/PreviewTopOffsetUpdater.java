/*
 * Animator listener that slides an image view vertically, moving it by the change between
 * consecutive integer animated values.
 */
package app.preview.anim;

import android.animation.ValueAnimator;

import com.ycjiang.previewlibrary.wight.SmoothImageView;

public class PreviewTopOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SmoothImageView view;
    public int previousValue;
    public PreviewTopOffsetUpdater(SmoothImageView view){
        this.view = view;
        previousValue = 0;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int)animation.getAnimatedValue();
        // Whenever the previous value is 0, the frame moves nothing. For values 20, 26, the view
        // moves 6 down on the second frame.
        if(previousValue != 0)
            view.offsetTopAndBottom(animatedValue - previousValue);
        previousValue = animatedValue;
    }
}
