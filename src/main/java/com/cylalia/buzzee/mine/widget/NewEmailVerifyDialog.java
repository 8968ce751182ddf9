/*
 * Shows a centered, non-cancelable prompt after sign-up with the account email, a login button, a
 * modify button and a resend link with a 60-second cooldown. Button taps and resend requests go to
 * the NewEmailVerifyListener in the public listener field. The dialog subscribes to the event bus
 * when its content view is created and unsubscribes on dismiss, so an email update event can
 * refresh the shown address and restart the cooldown. The resendTimer field is shared state: while
 * it is non-null, the link shows a countdown and ignores taps.
 */
package com.cylalia.buzzee.mine.widget;

import android.content.Context;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.common.widget.custom.PressableSpan;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.DialogNewEmailVerifyBinding;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import bus.EventBusHelper;
import app.chat3.ActionLogger;
import app.emoji.DensityUtils;

public class NewEmailVerifyDialog extends BaseBottomDialog {

    public DialogNewEmailVerifyBinding binding;
    public CountDownTimer resendTimer;
    public NewEmailVerifyListener listener;
    private final static int DEFAULT_COUNT=60;

    public NewEmailVerifyDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        binding = DialogNewEmailVerifyBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        EventBusHelper.register(this);
        animationEnabled = false;
        // 获取Window对象并设置布局参数
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the app screen width minus 80dp, so a 1080px screen at density 3 gives 1080
        // - 240 = 840px.
        params.width = ScreenUtils.getAppScreenWidth()-DensityUtils.dp2px(getContext(),80.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        params.gravity = Gravity.CENTER;
        window.setAttributes(params); // 应用新的布局参数

        // Neither outside touches nor back close the dialog, so it stays open until dismiss is
        // called.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        binding.tvTitle.setText(StringUtils.getString(R.string.signup_success_notice_text1));
        binding.tvSub.setText(StringUtils.getString(R.string.signup_success_notice_text2));
        binding.tvTip.setText(StringUtils.getString(R.string.signup_success_notice_text3));
        binding.btnLogin.setText(StringUtils.getString(R.string.signup_success_button2_login));
        binding.btnModify.setText(StringUtils.getString(R.string.signup_success_button1_edit));
        binding.tvEmail.setText(WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail());
        binding.tvTitle.setVisibility(View.VISIBLE);
        // No timer exists yet, so this shows the idle, tappable resend wording.
        updateResendText(0);
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onLoginClick();
                }
            }
        });
        binding.btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onModifyClick();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Unregistering pairs with the register call in onContentViewCreated, so events stop
        // reaching a closed dialog.
        super.dismiss();
        EventBusHelper.unregister(this);
    }

    public final void updateResendText(int remainingTime) {
        String waitFixedText = StringUtils.getString(R.string.signup_success_notice_text4) + " ";
        String resendText;
        // A running timer selects the countdown format filled with remainingTime. Otherwise the
        // idle wording is used and remainingTime is ignored.
        if (resendTimer != null){
            resendText = String.format(StringUtils.getString(R.string.signup_success_resend_statu2),remainingTime);
        }else {
            resendText = StringUtils.getString(R.string.signup_success_resend_statu1);
        }
        waitFixedText += resendText;
        SpannableString span = new SpannableString(waitFixedText);
        // The lookup runs on the text as shown, so the span indices match the displayed text.
        int start = waitFixedText.lastIndexOf(resendText);
        // resendText was appended last, so lastIndexOf finds that copy even if the same words
        // appear in the prefix, and the span covers exactly the resend part.
        if (start != -1) {
            span.setSpan(new PressableSpan(ColorUtils.getColor(R.color.Primary), ColorUtils.getColor(R.color.BaseLow1)) {
                @Override
                public void onClick(View widget) {
                    // Taps during the countdown are ignored. An idle tap notifies the listener and
                    // then starts a fresh 60-second countdown.
                    if (resendTimer == null){
                        if (listener != null){
                            listener.onResend();
                        }
                        startResendCountdown(DEFAULT_COUNT);
                    }
                }
            }, start, start + resendText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight keeps a pressed link from being painted with the TextView's
        // highlight color.
        binding.tvText.setHighlightColor(ColorUtils.getColor(android.R.color.transparent));
        binding.tvText.setMovementMethod(new PressableSpan.TouchMovementMethod());
        binding.tvText.setText(span);
    }

    public void startResendCountdown(int seconds) {
        if (resendTimer != null){
            resendTimer.cancel();
        }
        // The total length is seconds * 1000 ms, with a tick each second. resendTimer is assigned
        // before start() so that updateResendText sees a running timer and uses the countdown
        // wording. Any previous timer was cancelled above, so two timers never update the text at
        // once.
        resendTimer = new CountDownTimer(seconds * 1000, 1000L) {
            int remaining = seconds;
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the current value, then counts down for the next tick
                updateResendText(remaining--);
            }
            @Override
            public void onFinish() {
                // Clearing resendTimer before the last update switches the text back to the
                // tappable idle wording.
                if (resendTimer != null){
                    resendTimer.cancel();
                    resendTimer = null;
                }
                updateResendText(0);
            }
        };
        resendTimer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecUpdateEmailEvent(LoginEvent.UpdateEmailEvent event) {
        String newEmail = event.getNewEmail();
        // A new address replaces the shown one and restarts the countdown, cancelling any
        // countdown already running.
        if (binding.tvEmail != null) {
            binding.tvEmail.setText(newEmail);
            startResendCountdown(DEFAULT_COUNT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ActionLogger.LoggerHolder.instance.logEvent("Y0002", new LogLoginBean("sign up verify"));
    }

    public interface NewEmailVerifyListener{
        void onResend();
        void onLoginClick();
        void onModifyClick();
    }
}
