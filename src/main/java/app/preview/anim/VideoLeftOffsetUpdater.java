/*
 * Animator listener that slides a video view horizontally, moving it by the change between
 * consecutive integer animated values.
 */
package app.preview.anim;

import android.animation.ValueAnimator;

import com.ycjiang.previewlibrary.wight.SmoothVideoView;

public class VideoLeftOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SmoothVideoView view;
    public int previousValue;
    public VideoLeftOffsetUpdater(SmoothVideoView view){
        this.view = view;
        previousValue = 0;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int)animation.getAnimatedValue();
        // Whenever the previous value is 0, the frame moves nothing. For values 8, 3, the second
        // frame moves the view 5 left.
        if(previousValue != 0)
            view.offsetLeftAndRight(animatedValue - previousValue);
        previousValue = animatedValue;
    }
}
