// Stand-in for IndicatorSeekBar's SeekParams (com.warkiz.widget, not served): one change of a bar's
// progress.
package com.warkiz.widget;

/**
 * The library's SeekParams carries more fields than these.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
