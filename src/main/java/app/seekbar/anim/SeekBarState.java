/*
 * Holds a position value; the constructor ignores the seek bar it is given.
 */
package app.seekbar.anim;

import com.warkiz.widget.IndicatorSeekBar;

public class SeekBarState {
  public int position;
  public SeekBarState(IndicatorSeekBar seekBar) {

  }
}
