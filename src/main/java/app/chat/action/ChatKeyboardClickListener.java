/*
 * Debounced click handler that moves focus to the chat input field and then calls q_2.h on the
 * bottom bar.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;

public class ChatKeyboardClickListener extends DebouncedClickListener {
    private final ChatBottomMultiFunctionView view;

    public ChatKeyboardClickListener(ChatBottomMultiFunctionView view) {
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Focus is requested before the q_2.h call, so that call runs with the input field already
        // focused.
        view.editText.requestFocus();
        com.blankj.utilcode.util.q_2.h(view);
    }
}
