/*
 * Forwards each click that DebouncedClickListener passes on to the connect panel's onInviteClick.
 */
package app.toy.control;

import android.view.View;

import app.callback3.DebouncedClickListener;

import com.cylalia.buzzee.appmessage.widget.multiControl.MultiConnectPanel;

public class PanelClickListener extends DebouncedClickListener {
    public final MultiConnectPanel panel;

    public PanelClickListener(MultiConnectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDebouncedClick(View v) {
        panel.onInviteClick();
    }

}
