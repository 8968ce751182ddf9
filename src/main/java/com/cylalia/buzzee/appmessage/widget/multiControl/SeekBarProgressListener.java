/*
 * Passes seek bar progress to the bar's wave view with a floor of 15. On any change, whether from
 * the user or set in code, it turns off the layout's auto mode and stops the controller's auto
 * run.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.widget.SeekBar;

import app.call2.MultiToyController;

public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final MultiControlSeekBar seekBar;

    public SeekBarProgressListener(MultiControlSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar_, int progress, boolean fromUser) {
        // For example, progress 8 draws the wave at 15. The bar's own value is left at 8.
        if (progress < 15)
            seekBar.waveView.setProgress(15);
        else
            seekBar.waveView.setProgress(progress);
        MultiControlSeekBar.SeekBarListener listener = seekBar.listener;
        if (listener != null) {
            // Assumes the bar's listener is a MultiControlLayout; any other type throws
            // ClassCastException.
            MultiControlLayout layout = (MultiControlLayout) listener;
            layout.autoMode = false;
            layout.autoIcon.setSelected(false);
            MultiToyController.getInstance().stopAuto();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
