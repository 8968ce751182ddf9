/*
 * Debounced click handler that asks the shared CallController to switch the camera; the
 * ChatCallStateView argument is ignored and not stored.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

public class CallNextAltClickListener extends DebouncedClickListener {
    public CallNextAltClickListener(ChatCallStateView view) {
        super();
    }

    @Override
    public void onDebouncedClick(View v) {
        CallController.getInstance().switchCamera();
    }
}
