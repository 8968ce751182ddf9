/*
 * When the float view's slide-out animation ends, this hides the view and tells it to minimize. It
 * also removes the calling sound from the audio queue and releases call resources 500 ms later on
 * the main handler. Start and repeat events are ignored.
 */
package app.floatview;

import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.appmessage.floatview.BzzTopFloatView;

import app.chat2.AudioManager;

public class FloatViewAnimationListener implements Animation.AnimationListener {

    public final BzzTopFloatView floatView;

    public FloatViewAnimationListener(BzzTopFloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Set to GONE on end so the view does not reappear where it was once the animation
        // finishes.
        floatView.setVisibility(View.GONE);
        floatView.onMinimize();

        AudioManager.getInstance().removeFromQueue("calling_sound_voice_and_video.mp3");
        ThreadUtils.getMainHandler().postDelayed(SystemUtils::releaseCallResource, 500L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
