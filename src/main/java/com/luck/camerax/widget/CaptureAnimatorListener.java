package com.luck.camerax.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;

/**
 * After the capture animation ends, moves the button from state 3 to 4, starting playback and the
 * animator again, or else back to state 1.
 */
public class CaptureAnimatorListener extends AnimatorListenerAdapter {
    public final CaptureButton button;
    private long lastHandledTime;

    public CaptureAnimatorListener(CaptureButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // ignore repeats within 800 ms of the last handled one
        long now = SystemClock.elapsedRealtime();
        // Keeps its own timestamp, so clicks recorded by other callers do not suppress this one.
        if (now - lastHandledTime < 800L) return;
        lastHandledTime = now;
        if (button.state == 3) {
            if (button.playbackListener != null) {
                button.playbackListener.onPlay();
            }
            button.state = 4;
            button.animator.start();
        } else {
            button.state = 1;
        }
    }
}
