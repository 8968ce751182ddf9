/*
 * Animator listener that slides a video view vertically, moving it by the change between
 * consecutive integer animated values.
 */
package app.preview.anim;

import android.animation.ValueAnimator;

import com.ycjiang.previewlibrary.wight.SmoothVideoView;

public class VideoTopOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SmoothVideoView view;
    public int previousValue;
    public VideoTopOffsetUpdater(SmoothVideoView view){
        this.view = view;
        previousValue = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int)animation.getAnimatedValue();
        // Whenever the previous value is 0, the frame moves nothing. For values 4, 9, the second
        // frame moves the view 5 down.
        if(previousValue != 0)
            view.offsetTopAndBottom(animatedValue - previousValue);
        previousValue = animatedValue;
    }
}
