/*
 * Debounced click handler that calls startVideoCall on the ChatTopMultiFunctionView it holds; any
 * call setup is left to that view.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

public class TopVideoCallClickListener extends DebouncedClickListener {
    public TopVideoCallClickListener(ChatTopMultiFunctionView view) {
        super();
        this.view = view;
    }

    public final  ChatTopMultiFunctionView view;

    @Override
    public void onDebouncedClick(View v) {
        view.startVideoCall();
    }
}
