/*
 * Blocks its thread, checking every 10 ms, until the wave bar's animatedValue exceeds 0.98, then
 * ends and cancels the bar's animator on the UI thread. Calling end() first moves the animation to
 * its final value before cancel().
 */
package com.cylalia.buzzee.appmessage.widget;

import com.blankj.utilcode.util.ThreadUtils;

public class WaveEndRunnable implements Runnable {
    public final SoundWavesView.WaveBar soundWavesView;

    public WaveEndRunnable(SoundWavesView.WaveBar soundWavesView) {
        this.soundWavesView = soundWavesView;
    }

    @Override
    public void run() {
        // Poll until the animation is nearly finished, then stop it on the main thread
        do {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps waiting.
                e.printStackTrace();
            }
        } while (!(soundWavesView.animatedValue > 0.98F));
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                soundWavesView.animator.end();
                soundWavesView.animator.cancel();
            }
        });
    }
}
