package app.wheel;

import android.os.Handler;
import android.os.Message;

import app.wheel.selection.WheelLayoutTask;

import com.contrarywind.view.WheelView;

/**
 * Handles the scroll messages sent to a WheelView.
 */
public final class WheelMessageHandler extends Handler {

    public final WheelView wheelView;

    public WheelMessageHandler(WheelView wheelview) {
        this.wheelView = wheelview;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The codes match those sent by WheelScrollTask: 1000 each tick, 2000 at the end.
        switch (msg.what) {
            // Redraw while scrolling.
            case 1000:
                wheelView.invalidate();
                break;
            // Scroll ended.
            case 2000:
                wheelView.g(WheelView.ACTION.FLING);
                break;
            // Post the delayed task only when field e is set.
            case 3000:
                // With e null nothing is posted; otherwise WheelLayoutTask runs 200 ms later on
                // the view's thread.
                if (wheelView.e != null) {
                    wheelView.postDelayed(new WheelLayoutTask(wheelView), 200L);
                }
                break;
            default:
                break;
        }
    }
}
