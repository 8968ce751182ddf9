// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served): the platform's seek bar, keeping the
// indicator's text format ("${PROGRESS}" stands for the progress) and telling the change listener it is
// given of each change of the progress (onSeeking).
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import seekbar.ImageUploadTask;

public class IndicatorSeekBar extends SeekBar {
    private String indicatorTextFormat = "${PROGRESS}";
    private ImageUploadTask seekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (seekChangeListener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progress = progress;
                    params.fromUser = fromUser;
                    seekChangeListener.onSeeking(params);
                }
            }

            // Touch start and stop reach the listener in the library, but not in this stub.
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * Only stored in this stub, which draws no indicator; the library shows this text with
     * ${PROGRESS} replaced by the progress.
     */
    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
    }

    public void setOnSeekChangeListener(ImageUploadTask listener) {
        seekChangeListener = listener;
    }
}
