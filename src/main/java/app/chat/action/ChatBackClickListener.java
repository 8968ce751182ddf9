/*
 * Debounced back handler for the chat header: it passes the current top activity to q_2.b, then
 * finishes the top activity only if it is a ChatActivity.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

public class ChatBackClickListener extends DebouncedClickListener {

    public ChatBackClickListener(ChatTopMultiFunctionView view) {
    }

    @Override
    public void onDebouncedClick(View v) {
        com.blankj.utilcode.util.q_2.b(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        // The top activity is looked up again rather than reused, so this check applies to
        // whatever is on top after the previous call.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof ChatActivity) {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
        }
    }
}
