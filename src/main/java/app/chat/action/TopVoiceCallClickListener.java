/*
 * Debounced click handler that calls startVoiceCall on the ChatTopMultiFunctionView it holds; any
 * call setup is left to that view.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

public class TopVoiceCallClickListener extends DebouncedClickListener {
    public TopVoiceCallClickListener(ChatTopMultiFunctionView view) {
        super();
        this.view = view;
    }

    public final  ChatTopMultiFunctionView view;

    @Override
    public void onDebouncedClick(View v) {
        view.startVoiceCall();
    }
}
