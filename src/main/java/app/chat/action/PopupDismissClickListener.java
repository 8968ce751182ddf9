/*
 * Debounced click handler that dismisses the MessagePupupWindow it was built with; the window
 * reference is fixed at construction.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.MessagePupupWindow;

public class PopupDismissClickListener extends DebouncedClickListener {
    public PopupDismissClickListener(MessagePupupWindow window) {
        super();
        this.window = window;
    }

    public final  MessagePupupWindow window;
    @Override
    public void onDebouncedClick(View v) {
        window.dismiss();
    }
}
