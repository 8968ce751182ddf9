// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served): the platform's seek bar, keeping the
// indicator's text format ("${PROGRESS}" stands for the progress) and the change listener it is given.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import seekbar.ImageUploadTask;

public class IndicatorSeekBar extends SeekBar {
    private String indicatorTextFormat = "${PROGRESS}";
    private ImageUploadTask seekChangeListener;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
    }

    public void setOnSeekChangeListener(ImageUploadTask listener) {
        seekChangeListener = listener;
    }
}
