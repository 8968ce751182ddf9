/*
 * Forwards each click to the ClickCallback that is stored on the held CustomNetFailView when the
 * click happens, and does nothing if none is set.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.view.View;

public class NetFailClickListener implements View.OnClickListener {
    public final CustomNetFailView netFailView;

    public NetFailClickListener(CustomNetFailView netFailView) {
        this.netFailView = netFailView;
    }

    @Override
    public void onClick(View view) {
        if (netFailView.callback != null) {
            netFailView.callback.onClick(view);
        }
    }
}
