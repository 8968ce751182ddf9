/*
 * Toggles the chat bar's emoji face panel, choosing the branch from emojiButton's selected state.
 * A click on a selected button deselects it, calls q_2.h on the view and focuses the text field.
 * Otherwise it selects the button, shows the multi-function panel, sizes multiLayout, adds the
 * face panel and switches the bar to typing layout.
 */
package app.chat.action;

import android.view.View;
import android.view.ViewGroup;

import app.callback3.DebouncedClickListener;
import com.blankj.utilcode.util.q_2;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.appmessage.widget.ChatFacePanel;
import com.cylalia.buzzee.appmessage.widget.EmojiSelectListener;

public class BottomFaceToggleClickListener extends DebouncedClickListener {
    public BottomFaceToggleClickListener(ChatBottomMultiFunctionView view) {
        super();
        this.view = view;
    }

    /**
     * The input bar whose widgets, panels and fields this listener reads and changes on every
     * click.
     */
    public final  ChatBottomMultiFunctionView view;


    @Override
    public void onDebouncedClick(View v) {
        if (view.emojiButton.isSelected()) {
            view.emojiButton.setSelected(false);
            q_2.h(view);
            view.editText.requestFocus();
        } else {
            view.emojiButton.setSelected(true);
            view.openPanel = false;
            view.showMultiPanel();
            // The face panel is built on the first open only, with its face clicks going to an
            // EmojiSelectListener for the same view; later opens reuse it and only refresh its
            // faces.
            if (view.facePanel==null) {
                view.facePanel = new ChatFacePanel(view.getContext(),null);
                view.facePanel.setOnChatFaceClickListener(new EmojiSelectListener(view));
                view.facePanel.refreshFaces();
            } else {
                view.facePanel.refreshFaces();
            }

            ViewGroup.LayoutParams layoutParams= view.multiLayout.getLayoutParams();
            // Panel height is the user's window height but never below panelHeight, for example
            // 300 with a minimum of 400 gives 400.
            if (view.keyboardHeight>= ChatBottomMultiFunctionView.panelHeight) {
                layoutParams.height = view.keyboardHeight;
            } else {
                layoutParams.height = ChatBottomMultiFunctionView.panelHeight;
            }
            view.multiLayout.setLayoutParams(layoutParams);
            // The reused face panel is added again on each open, so it must have no parent here,
            // because ViewGroup.addView rejects a child that already has one.
            view.multiLayout.addView(view.facePanel);
            // The scroll request is sent only when a clickListener is set; without one this step
            // is skipped.
            if (view.clickListener!=null)
            view.clickListener.onRequestScrollToBottom();
            // While the face panel is open the bar shows the edit text and send button and hides
            // the text and record buttons.
            view.textButton.setVisibility(View.GONE);
            view.sendButton.setVisibility(View.VISIBLE);
            view.editText.setVisibility(View.VISIBLE);
            view.recordButton.setVisibility(View.GONE);
            // Focus leaves the text field before q_2.c is called on the view.
            view.editText.clearFocus();
            q_2.c(view);
        }
    }
}
