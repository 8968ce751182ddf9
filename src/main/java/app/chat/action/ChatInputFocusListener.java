/*
 * Keeps the emoji and text buttons' selected states in step with whether the chat input has focus.
 */
package app.chat.action;

import android.view.View;

import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;

public class ChatInputFocusListener implements View.OnFocusChangeListener {
    private final ChatBottomMultiFunctionView view;

    public ChatInputFocusListener(ChatBottomMultiFunctionView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On losing focus with emoji selected, text is deselected, emoji stays selected and q_2.c
        // is called on the bar. Gaining focus always deselects emoji, whatever its state.
        if (!hasFocus) {
            if (view.emojiButton.isSelected()) {
                view.textButton.setSelected(false);
                view.emojiButton.setSelected(true);
                com.blankj.utilcode.util.q_2.c(view);
            }
        } else {
            view.emojiButton.setSelected(false);
        }
    }
}
