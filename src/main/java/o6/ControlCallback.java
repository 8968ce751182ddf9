package o6;

import android.os.CountDownTimer;

import com.cylalia.buzzee.common.floatview.BaseFloatView;

/**
 * The countdown of a float view: each tick goes to the view; at the end the view is told and
 * dismissed.
 */
public class ControlCallback extends CountDownTimer {
    public final BaseFloatView floatView;

    public ControlCallback(BaseFloatView floatView, long millisInFuture, long countDownInterval) {
        // Nothing runs until start() is called.
        super(millisInFuture, countDownInterval);
        this.floatView = floatView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        floatView.onCountdownTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // The view hears of the end before it is dismissed; cancel() skips both.
        floatView.onCountdownFinish();
        floatView.dismiss();
    }
}
