/*
 * Runs once to fade in the view held in the seek bar's W field from 10% to full opacity over 180
 * ms, calling v() before making that view visible.
 */
package app.seekbar.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.warkiz.widget.IndicatorSeekBar;

public class IndicatorFadeRunnable implements Runnable {
  public final IndicatorSeekBar seekBar;

  public IndicatorFadeRunnable(IndicatorSeekBar seekBar) {
    this.seekBar = seekBar;
  }

  @Override public void run() {
    Animation animation = new AlphaAnimation(0.1f, 1);
    animation.setDuration(180);
    seekBar.W.setAnimation(animation);
    seekBar.v();
    seekBar.W.setVisibility(View.VISIBLE);
  }
}
