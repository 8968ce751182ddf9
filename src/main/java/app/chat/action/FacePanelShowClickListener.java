/*
 * Debounced click handler that calls the static ChatFacePanel.changeViewType with the stored panel
 * and true; FacePanelHideClickListener passes false.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatFacePanel;

public class FacePanelShowClickListener extends DebouncedClickListener {
    private final ChatFacePanel panel;

    public FacePanelShowClickListener(ChatFacePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDebouncedClick(View v) {
        ChatFacePanel.changeViewType(panel, true);
    }
}
