/*
 * Debounced click handler that calls requestCallTypeChange on the shared CallController; the
 * ChatCallStateView passed in is never kept.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

public class CallTypeChangeClickListener extends DebouncedClickListener {
    public CallTypeChangeClickListener(ChatCallStateView view) {
        super();
    }

    @Override
    public void onDebouncedClick(View v) {
        CallController.getInstance().requestCallTypeChange();
    }
}
