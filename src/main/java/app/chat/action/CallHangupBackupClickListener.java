/*
 * Debounced click handler that asks the shared CallController to stop the multi-toy session; the
 * ChatCallStateView passed in is never stored.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

public class CallHangupBackupClickListener  extends DebouncedClickListener {
    public CallHangupBackupClickListener(ChatCallStateView view) {
        super();
    }

    @Override
    public void onDebouncedClick(View v) {
        CallController.getInstance().stopMultiToy();
    }
}
