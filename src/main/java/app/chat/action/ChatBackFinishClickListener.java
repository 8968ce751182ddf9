/*
 * Debounced click handler that finishes the top activity only when it is a ChatActivity, so any
 * other screen on top is left open; the constructor argument is not stored.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

public class ChatBackFinishClickListener extends DebouncedClickListener {

    public ChatBackFinishClickListener(ChatTopMultiFunctionView view) {
    }

    @Override
    public void onDebouncedClick(View v) {
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof ChatActivity) {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
        }
    }
}
