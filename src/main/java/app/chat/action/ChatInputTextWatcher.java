/*
 * Text watcher on the chat input. It mirrors whether the field has text into the send button's
 * selected state and the textLength flag, and it saves a draft once after a draft has been
 * applied.
 */
package app.chat.action;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;

public class ChatInputTextWatcher implements TextWatcher {
    private final ChatBottomMultiFunctionView view;

    public ChatInputTextWatcher(ChatBottomMultiFunctionView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // isApplyingDraft is static, so it is shared by every bottom bar. The first text change
        // after it is set clears it and passes the full new text to setDraftText; later edits skip
        // this branch.
        if (ChatBottomMultiFunctionView.isApplyingDraft) {
            ChatBottomMultiFunctionView.isApplyingDraft = false;
            view.setDraftText(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty input deselects send and clears textLength; any text selects it and sets the
        // flag.
        if (TextUtils.isEmpty(s.toString())) {
            view.sendButton.setSelected(false);
            view.textLength = false;
        } else {
            view.sendButton.setSelected(true);
            view.textLength = true;
        }
    }
}
