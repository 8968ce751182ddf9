package app.chat.action;

import android.view.View;

import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;

/** The call state view's switch-to-voice icon: asks to turn the video call into a voice call. */
public class CallMAltClickListener extends DebouncedClickListener {

    public CallMAltClickListener(ChatCallStateView view) {
        super();
    }

    @Override
    public void onDebouncedClick(View v) {
        CallController.getInstance().requestCallTypeChange();
    }
}
