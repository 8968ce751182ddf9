/*
 * Shows a centred invitation dialog with the inviter's avatar and nickname, and starts a countdown
 * timer once its content view is built. The timer lives in a field that the dismiss listener
 * cancels and clears. As a result, closing through the close icon or the confirm button stops it.
 * Touches outside the dialog and the back key do not close it. A sound starts on show and is
 * removed from the audio queue on dismiss, so the sound is tied to the dialog's visible lifetime.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.callback3.DebouncedClickListener;
import app.chat.action.InviteCountdownTimer;
import app.chat2.AudioManager;
import app.emoji.ImageLoader;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.CommonDialogControlInviteBinding;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;

public class ControlInviteDialog extends BaseBottomDialog {


    /**
     * Set in createContentView and read throughout onContentViewCreated, so it relies on
     * createContentView having run first.
     */
    public CommonDialogControlInviteBinding binding;

    @Override
    public View createContentView() {
        // Inflated with a null parent, so the XML root's layout params are not applied; window
        // size is set in onContentViewCreated instead.
        binding = CommonDialogControlInviteBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.common_dialog_control_invite, null, false));
        return binding.getRoot();
    }
    /**
     * Shared with the dismiss listener; it is null after any dismissal.
     */
    public CountDownTimer countDownTimer;
    @Override
    public void onContentViewCreated(View contentView) {
        animationEnabled = false;
        // Overrides the window to full width, wrap-content height and centre gravity, even though
        // the class extends a bottom dialog.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);


        // Cancels a timer left from an earlier build of the content, so two countdowns never run
        // together.
        if (countDownTimer!=null) countDownTimer.cancel();

        // 30秒倒计时
        countDownTimer = new InviteCountdownTimer(this, 30000L, 1000L);

        countDownTimer.start();

        // The inviter is the peer of the control session under way.
        ChatControlUIBean inviter = android.support.v4.media.c_2.e();
        // With no inviter, a null avatar argument and an empty nickname are used, so the dialog
        // still opens.
        String resourceUrl = ImageLoader.getResourceUrl(inviter != null ? inviter.getAvatar() : null);

        ImageLoader.getInstance().loadAvatar(getContext(),resourceUrl,binding.avatarImage);

        // The number 30 here is the same figure as the 30000 ms timer length above; changing one
        // without the other makes the label and timer disagree.
        binding.confirmButton.setText(f0_2.c(R.string.chat_toy_popup_button1,30));
        // Builds the nickname, a single space, then the localized prompt.
        binding.messageText.setText(new StringBuilder().append(inviter != null ? inviter.getNickname() : "").append(" ").append(f0_2.a(R.string.chat_toy_popup)).toString());

        binding.closeIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                dismiss();
            }
        });

        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancel and clear, so a later rebuild starts a fresh timer.
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
        binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                dismiss();

            }
        });

        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it cannot close the dialog; every other
                // key returns false and is handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });
    }
    

    public static final int defaultCode = 0;

    @Override
    public void dismiss() {
        super.dismiss();
        AudioManager.getInstance().removeFromQueue("calling_sound_toy.mp3");

    }

    @Override
    public void show() {
        // The sound starts only after the dialog is actually shown.
        super.show();
        AudioManager.getInstance().playSound("calling_sound_toy.mp3");
    }

    /**
     * Protected, so only this package or subclasses can create it; it passes null to the base
     * constructor.
     */
    protected ControlInviteDialog() {
        super(null);
    }
}
