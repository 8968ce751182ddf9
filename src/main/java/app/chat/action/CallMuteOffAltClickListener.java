/*
 * Debounced click handler that replies false to the call invitation through the shared
 * CallController; the ChatCallStateView argument is never stored.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

public class CallMuteOffAltClickListener extends DebouncedClickListener {
    public CallMuteOffAltClickListener(ChatCallStateView view) {
        super();
    }

    @Override
    public void onDebouncedClick(View v) {
        CallController.getInstance().replyToInvitation(false);
    }
}
