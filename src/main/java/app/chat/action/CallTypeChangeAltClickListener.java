/*
 * Debounced click handler that requests a call type change from the shared CallController; the
 * ChatCallStateView argument is ignored and not stored.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

public class CallTypeChangeAltClickListener extends DebouncedClickListener {
    public CallTypeChangeAltClickListener(ChatCallStateView view) {
        super();
    }

    @Override
    public void onDebouncedClick(View v) {
        CallController.getInstance().requestCallTypeChange();
    }
}
