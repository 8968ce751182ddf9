/*
 * Counts down on a ControlInviteDialog's confirm button: each tick shows secondsLeft and
 * decrements it. On finish it cancels and clears the dialog's timer reference, then dismisses the
 * dialog.
 */
package app.chat.action;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ControlInviteDialog;
import com.cylalia.buzzee.wear_data.WearData;

public class InviteCountdownTimer extends CountDownTimer {
    public InviteCountdownTimer(ControlInviteDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }
    public final ControlInviteDialog dialog;
    /**
     * The label counter starts at 30 whatever millisInFuture is, and is never derived from
     * millisUntilFinished.
     */
    public int secondsLeft = 30;
    @Override
    public void onFinish() {
        if (dialog.countDownTimer != null) {
            dialog.countDownTimer.cancel();
            dialog.countDownTimer = null;
        }
        dialog.dismiss();
        dialog.binding.confirmButton.setText("1s");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The decrement happens after formatting: with 30 the label shows 30, then secondsLeft
        // becomes 29, and 29 goes to setInviteTime when a control bean exists.
        dialog.binding.confirmButton.setText(StringUtils.getString(R.string.chat_toy_popup_button1, secondsLeft--));
        if (WearData.getInstance().getIMSession().getChatControlBean() != null)
            android.support.v4.media.c_2.e().setInviteTime(secondsLeft);
    }
}
