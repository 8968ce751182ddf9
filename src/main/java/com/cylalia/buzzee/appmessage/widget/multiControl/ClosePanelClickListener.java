/*
 * Handles a debounced tap that closes the multi-toy panel. It clears the owning toy panel's
 * fun-shown flag, calls that panel's close listener if one is set, and then stops auto mode on the
 * shared MultiToyController.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.view.View;

import app.call2.MultiToyController;
import app.callback3.DebouncedClickListener;

public class ClosePanelClickListener extends DebouncedClickListener {
    public final MultiControlPanel panel;

    public ClosePanelClickListener(MultiControlPanel multiControlPanel) {
        super();
        this.panel = multiControlPanel;
    }

    @Override
    public void onDebouncedClick(View view) {
        MultiControlPanel.MultiControlPanelListener panelListener = panel.listener;
        if (panelListener != null) {
            // The cast assumes the panel's listener is a MultiToyPanelCallback; any other listener
            // type throws ClassCastException.
            MultiToyControlPanel toyPanel = ((MultiToyPanelCallback) panelListener).toyPanel;
            toyPanel.funShown = false;
            MultiToyControlPanel.CloseListener closeListener = toyPanel.closeListener;
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
        // Sits outside the listener check, so auto mode stops on every close tap, even when no
        // listener is attached.
        MultiToyController.getInstance().stopAuto();
    }
}
