/*
 * Shows the floating banner for an incoming control invitation, reusing BaseInviteFloatView's
 * layout with its own accept icon and prompt text. Accept and reject send the reply through the
 * call manager and then dismiss. Minimizing posts a sticky event with the invite's id, avatar,
 * name, invite type and end time so a smaller float view can take over. When the countdown
 * finishes, the call is stopped as ended from the remote side. Every dismiss also takes the toy
 * calling sound out of the audio queue.
 */
package com.cylalia.buzzee.appmessage.floatview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.AppManager;
import app.chat2.AudioManager;
import app.call2.ControlManager;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.InviteFloatBean;
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent;

public class ControlInviteNoticeView extends BaseInviteFloatView {

    public ControlInviteNoticeView(@NonNull Context context) {
        super(context);
    }

    public ControlInviteNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateContent(Context context) {
        super.inflateContent(context);

        ivAccept.setImageResource(R.drawable.icon_control_accept);
        tvValue.setText(f0_2.a(R.string.setting_notification_push5_text1));
    }

    @Override
    public String getFloatTag() {
        return "ControlInviteNoticeView";
    }

    @Override
    public void onMinimize() {
        // floatBean is cast to InviteFloatBean four times; any other bean type throws
        // ClassCastException here.
        String from = ((InviteFloatBean) floatBean).getId();
        String faceUrl = ((InviteFloatBean) floatBean).getAvatar();
        String nickname = ((InviteFloatBean) floatBean).getName();
        long endTime = ((InviteFloatBean) floatBean).getEndTime();
        AppManager.postStickyEvent(new ControlFloatViewEvent.ShowRecControlInviteSmallFloatView(from, faceUrl, nickname, callInviteType, endTime));
    }

    @Override
    public void onAccept() {
        // The banner is dismissed after accepting or rejecting, and each dismiss stops the toy
        // calling sound.
        ControlManager.getInstance().deviceManager.callManager.replyControlInvitation(true);
        dismiss();
    }

    @Override
    public void onReject() {
        ControlManager.getInstance().deviceManager.callManager.replyControlInvitation(false);
        dismiss();
    }

    @Override
    public void onCountdownFinish() {
        // This stops the call through the call manager and does not call dismiss here.
        ControlManager.getInstance().deviceManager.callManager.stopCallByRemote();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs after super.dismiss, so the calling sound is dropped on every path that
        // dismisses the banner, including accept and reject.
        AudioManager.getInstance().removeFromQueue("calling_sound_toy.mp3");
    }
}
