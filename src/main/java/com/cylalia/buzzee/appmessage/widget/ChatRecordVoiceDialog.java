/*
 * Records a voice clip while a bottom-anchored dialog is shown, then hands the result to a
 * listener when the dialog closes. Showing the content starts a countdown timer, creates a fresh
 * file path and starts recording into it through the shared AudioManager. A background thread
 * polls the recorder's amplitude to drive the sound animation on the UI thread. Dismissal stops
 * the recorder and timer and reports the file, whether to send it and the measured duration. The
 * sendOnDismiss flag is shared state: setSendOnDismiss or a failed start changes it, and the
 * dismiss listener reads it.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.chat2.AudioManager;
import app.permission.AppManager;
import app.chat3.StorageHelper;
import app.chat.action.VoiceRecordCountDownTimer;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.FileUtils;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.CommonDialogChatRecordBinding;

import java.io.File;

public class ChatRecordVoiceDialog extends BaseBottomDialog {


    /**
     * Null until createContentView runs, which is why setSendOnDismiss checks it.
     */
    public CommonDialogChatRecordBinding binding;
    public RecordListener listener;
    public CountDownTimer timer;
    /**
     * Starts true, so a dismiss with no other call reports the recording as one to send.
     */
    public boolean sendOnDismiss = true;
    public File recordFile;
    /**
     * Recent decibel readings from the polling thread; the UI check treats all ten slots below 10
     * as silence.
     */
    public int[] decibels = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    public ChatRecordVoiceDialog(Context context) {
        super(context);
        AppManager.register(this);
    }

    @Override
    public View createContentView() {
        binding = CommonDialogChatRecordBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        animationEnabled = false;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        setCanceledOnTouchOutside(false);


        // The tip starts in its "send" state, matching the default sendOnDismiss of true.
        binding.tvTip.setText(f0_2.a(R.string.chat_voice_text3));
        // A timer left from an earlier display is cancelled first, so two countdowns never run
        // together.
        if (timer != null) {
            timer.cancel();
        }
        timer = new VoiceRecordCountDownTimer(this, 60000, 1000);
        timer.start();


        // The literal passed to isEmpty is not empty, so folderName is always "sound" + separator
        // + "upload".
        String folderName = TextUtils.isEmpty("upload") ? "image" : "sound" + File.separator + "upload";
        String recordPath = StorageHelper.getFilesDirPath("IM" + File.separator + folderName, false, null);
        // The name carries the start time, so each recording gets its own file path.
        File file = new File(recordPath, "SOUND_" + "jdoe" + "_" + System.currentTimeMillis() + ".aac");
        // Removes any file already at this path so the recorder starts from an empty file.
        FileUtils.delete(file);
        recordFile = file;
        // start record, will save message after close dialog
        boolean recordStatus = AudioManager.getInstance().startRecording(recordFile.getAbsolutePath());
        if (recordStatus) {
            Runnable voiceRecordRunnable = new Runnable() {
                int index = 0;

                @Override
                public void run() {
                    // recordStatus is true inside this branch and cannot change, so the loop ends
                    // only when the recorder is gone, which happens after stopRecording.
                    while (recordStatus) {
                        if (AudioManager.getInstance().recorder == null) {
                            return;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        double ratio = 0;
                        try {
                            // A failed read leaves ratio at 0, which counts as silence.
                            ratio = AudioManager.getInstance().recorder.getMaxAmplitude() / 600;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int db = 0;
                        // Only a ratio above 1 gives a positive value: a ratio of 100 gives 20 *
                        // log10(100) = 40, while 1 or less stays 0.
                        if (ratio > 1) {
                            db = (int) (20 * Math.log10(ratio));
                        }
                        decibels[index++] = db;
                        if (index == 9)
                            index = 0;
                        // The view can only be changed on the main thread, so the silence check
                        // and animation switch are posted there.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean showFired = decibels[0] < 10 && decibels[1] < 10 && decibels[2] < 10 &&
                                        decibels[3] < 10 && decibels[4] < 10 && decibels[5] < 10 &&
                                        decibels[6] < 10 && decibels[7] < 10 && decibels[8] < 10 && decibels[9] < 10;

                                if (!showFired) {
                                    binding.soundView.startAnimation();
                                } else {
                                    binding.soundView.stopAnimation();
                                }
                            }
                        });
                    }
                }
            };
            new Thread(voiceRecordRunnable).start();
        } else {
            // If recording did not start, the dialog closes after 300 ms without sending and shows
            // a toast, since sendOnDismiss is cleared before dismiss runs the listener.
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendOnDismiss = false;
                    ChatRecordVoiceDialog.this.dismiss();
                    ToastUtils.showShort(f0_2.a(R.string.chat_voice_toast2));
                }
            }, 300);
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                binding.soundView.stopAnimation();


                // The current flag is passed so the AudioManager knows whether the clip is to be
                // kept for sending.
                AudioManager.getInstance().stopRecording(sendOnDismiss);

                if (recordFile != null && listener != null) {
                    // Duration is stop time minus start time as the AudioManager recorded them, in
                    // the unit it stores.
                    int duration = (int) (AudioManager.getInstance().recordStopTime - AudioManager.getInstance().recordStartTime);
                    listener.onRecord(sendOnDismiss, duration, recordFile);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus dismisses the dialog, which runs the dismiss listener with whatever
        // sendOnDismiss holds at that moment.
        if (!hasFocus) {
            dismiss();
        }
    }

    public interface RecordListener {
        /**
         * @param sendOnDismiss true: send message
         * @param time          record duration from start to stop
         * @param file          record file
         */
        void onRecord(boolean sendOnDismiss, int time, File file);
    }

    /**
     * Any call updates the flag, but the views change only once the binding exists. True clears
     * the selected state on four views and shows the send tip; false selects them and shows the
     * other tip.
     */
    public void setSendOnDismiss(boolean sendOnDismiss) {
        this.sendOnDismiss = sendOnDismiss;
        if (binding != null) {
            if (sendOnDismiss) {
                binding.ivVoiceBg.setSelected(false);
                binding.vBottom.setSelected(false);
                binding.ivEnd.setSelected(false);
                binding.ivVoice.setSelected(false);
                binding.tvTip.setText(f0_2.a(R.string.chat_voice_text3));
            } else {
                binding.ivVoiceBg.setSelected(true);
                binding.vBottom.setSelected(true);
                binding.ivEnd.setSelected(true);
                binding.ivVoice.setSelected(true);
                binding.tvTip.setText(f0_2.a(R.string.chat_voice_text2));
            }
        }
    }

}
