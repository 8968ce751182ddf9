/*
 * Debounced click handler that calls the static ChatFacePanel.changeViewType with the stored panel
 * and false; FacePanelShowClickListener passes true instead.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatFacePanel;

public class FacePanelHideClickListener extends DebouncedClickListener {
    private final ChatFacePanel panel;

    public FacePanelHideClickListener(ChatFacePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDebouncedClick(View v) {
        ChatFacePanel.changeViewType(panel, false);
    }
}
