/*
 * Debounced click handler that calls replyToInvitation(false) on the shared CallController; the
 * ChatCallStateView passed in is ignored and not kept.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

public class CallMuteOffClickListener extends DebouncedClickListener {
    public CallMuteOffClickListener(ChatCallStateView view) {
        super();
    }

    @Override
    public void onDebouncedClick(View v) {
        CallController.getInstance().replyToInvitation(false);
    }
}
