/*
 * Countdown for the voice recording dialog. On each tick it writes a running count, formatted by
 * ChatToyUtils.formatDuration, into the dialog's time text. When time runs out, it cancels and
 * clears the dialog's timer and dismisses the dialog.
 */
package app.chat.action;

import android.os.CountDownTimer;

import app.chat2.ChatToyUtils;
import com.cylalia.buzzee.appmessage.widget.ChatRecordVoiceDialog;

public class VoiceRecordCountDownTimer extends CountDownTimer {
    private final ChatRecordVoiceDialog dialog;
    /**
     * Starts at 0 and goes up by one on each onTick and once more in onFinish, so the texts show
     * 0, 1, 2 and so on.
     */
    private int tickCount = 0;

    public VoiceRecordCountDownTimer(ChatRecordVoiceDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        // The timer field is cancelled and set to null before dismissing, so a later check on the
        // dialog's timer sees null.
        if (dialog.timer != null) {
            dialog.timer.cancel();
            dialog.timer = null;
        }
        dialog.dismiss();
        dialog.binding.timeText.setText(ChatToyUtils.formatDuration(tickCount++));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        dialog.binding.timeText.setText(ChatToyUtils.formatDuration(tickCount++));
    }
}
