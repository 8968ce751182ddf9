/*
 * Panel listener that only holds the toy panel it belongs to, so click handlers can reach that
 * panel through the listener.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

public class MultiToyPanelCallback implements MultiControlPanel.MultiControlPanelListener {
    public final MultiToyControlPanel toyPanel;
    public MultiToyPanelCallback(MultiToyControlPanel panel) {
        toyPanel=panel;
    }



}
