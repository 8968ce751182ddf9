/*
 * On each animation frame, saves the seek bar's x into g and sets x to offset shifted by the
 * animated value toward D[index], then calls u(x), a(seekBar, false) and redraws.
 */
package app.seekbar.anim;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

public class SeekBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
  public final IndicatorSeekBar seekBar;
  public final float offset;
  public final int index;

  public SeekBarOffsetListener(IndicatorSeekBar seekBar, float offset, int index) {
    this.seekBar = seekBar;
    this.offset = offset;
    this.index = index;
  }

  @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
    seekBar.g = seekBar.x;
    float tickPosition = seekBar.D[index];
    // Example: with offset 100 and D[index] 60 the value is subtracted, so an animated value of 15
    // gives x = 85; at or below D[index] it is added instead.
    if (offset - tickPosition > 0) {
      seekBar.x = offset - (float) valueAnimator.getAnimatedValue();
    } else {
      seekBar.x = offset + (float) valueAnimator.getAnimatedValue();
    }
    seekBar.u(seekBar.x);
    IndicatorSeekBar.a(seekBar, false);
    CoasterControl autoScrollBackHelper = seekBar.R_2;
    if (autoScrollBackHelper != null && seekBar.U) {
      autoScrollBackHelper.refresh();
      seekBar.v();
    }
    seekBar.invalidate();
  }
}
