package app.lambda;

import com.blankj.utilcode.util.u0_2;

import app.call2.CallController;
import app.chat3.Router;

/** The call's posted steps, by kind: 10 opens the call screen for the ringing incoming call. */
public class LambdaRunnable implements Runnable {

    private final CallController controller;
    private final Object item;
    private final int kind;

    public LambdaRunnable(CallController controller, Object item, int kind) {
        this.controller = controller;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10 && controller.isReceiving()) {
            Router.navigate(u0_2.g(), "/message/ChatVoiceAndVideoActivity", null, "right_in");
        }
    }
}
