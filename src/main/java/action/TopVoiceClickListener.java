package action;

import android.view.View;

import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

import app.callback3.DebouncedClickListener;

/** The chat top bar's voice call icon: starts a voice call with the chat partner. */
public class TopVoiceClickListener extends DebouncedClickListener {

    public final ChatTopMultiFunctionView view;

    public TopVoiceClickListener(ChatTopMultiFunctionView view) {
        super();
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.startVoiceCall();
    }
}
