/*
 * Switches the chat bottom bar into typing mode. The text-mode and record buttons are hidden, the
 * send button and input field are shown, and q_2.h is then called on the bar.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;

public class ChatTextModeClickListener extends DebouncedClickListener {
    private final ChatBottomMultiFunctionView view;

    public ChatTextModeClickListener(ChatBottomMultiFunctionView view) {
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.textButton.setVisibility(View.GONE);
        view.sendButton.setVisibility(View.VISIBLE);
        view.editText.setVisibility(View.VISIBLE);
        view.recordButton.setVisibility(View.GONE);
        com.blankj.utilcode.util.q_2.h(view);
    }
}
