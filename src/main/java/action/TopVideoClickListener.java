package action;

import android.view.View;

import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

import app.callback3.DebouncedClickListener;

/** The chat top bar's video call icon: starts a video call with the chat partner. */
public class TopVideoClickListener extends DebouncedClickListener {

    public final ChatTopMultiFunctionView view;

    public TopVideoClickListener(ChatTopMultiFunctionView view) {
        super();
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.startVideoCall();
    }
}
