/*
 * Debounced click handler that calls stopMultiToy on the shared CallController; the
 * ChatCallStateView argument is ignored and not stored.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

public class CallHangupClickListener extends DebouncedClickListener {
    public CallHangupClickListener(ChatCallStateView view) {
        super();
    }

    @Override
    public void onDebouncedClick(View v) {
        CallController.getInstance().stopMultiToy();
    }
}
