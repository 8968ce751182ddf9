/*
 * Concrete invite popup that answers according to callInviteType: type 1 goes through
 * ControlManager's call manager, and types 2 and 3 go through CallController, matching the toy,
 * voice and video cases in initView. initView sets the prompt text and the accept icon. The
 * countdown cancels the invite when it runs out, and minimizing posts an event carrying the invite
 * id. For types 2 and 3, accept waits on a runtime permission request before replying.
 */
package com.cylalia.buzzee.appmessage.floatview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.call2.CallController;
import app.call2.ControlManager;
import app.chat2.AudioManager;
import app.chat3.Router;
import app.permission.AppManager;
import app.permission.PermissionHelper;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.InviteFloatBean;
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent;

import java.util.List;

public class ChatCallInviteNoticeView extends BaseInviteFloatView {

    public ChatCallInviteNoticeView(@NonNull Context context) {
        super(context);
    }

    public ChatCallInviteNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String[] getFilterClass() {
        return new String[0];
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The ringtone stops on every dismiss, including after accept, reject or a root tap.
        AudioManager.getInstance().removeFromQueue("calling_sound_voice_and_video.mp3");
    }

    @Override
    public void onCountdownFinish() {
        // Type 1 is stopped through the control call manager, types 2 and 3 are cancelled through
        // CallController, and any other value does nothing.
        if(callInviteType == 1){
            ControlManager.getInstance().deviceManager.callManager.stopCallByRemote();

        }else if(callInviteType == 2 ||callInviteType == 3){

            CallController.getInstance().endCallByCancel();
        }
    }

    @Override
    public void onCountdownTick(long time) {
        // time/1000 is truncated to an int, so 14500 becomes 14.
        if(androidx.appcompat.view.b.b() != null){
            androidx.appcompat.view.b.b().setInviteTime((int) (time/1000));
        }
    }

    @Override
    public String getFloatTag() {
        return "ChatCallInviteNoticeView";
    }

    @Override
    public void initView() {
        super.initView();

        // The text follows the bean's type, while the icon below follows the callInviteType field
        // set by super.initView. An unrecognized type leaves the text empty, and type 1 keeps the
        // layout's accept icon.
        if (floatBean instanceof InviteFloatBean) {

            int inviteType = ((InviteFloatBean) floatBean).getCallInviteType();
            String callInviteText = "";
            if(inviteType == 3){
                //video call
                callInviteText = f0_2.a(R.string.video_call_text11);
            }else if(inviteType == 2){
                //voice call
                callInviteText = f0_2.a(R.string.video_call_text7);
            }else if(inviteType == 1){
             //toy invite
                callInviteText = f0_2.a(R.string.chat_toy_popup);

            }

            tvValue.setText(callInviteText);
        }
        if(callInviteType == 3){
            //video call
            ivAccept.setImageResource(R.drawable.icon_video_call_accept);

        }else if(callInviteType == 2){
            //voice call
            ivAccept.setImageResource(R.drawable.icon_voice_call_accept2);

        }

    }

    @Override
    public void onMinimize(){

        // Carries the invite id and the current CallController business type.
        AppManager.postStickyEvent(
                new ControlFloatViewEvent.ShowAudioOrVideoInviteSmallFloatEvent(floatBean.getId(), CallController.getInstance().businessType));

    }
    @Override
    public void onRootClick() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (ActivityUtils.isActivityAlive(topActivity)){
            Router.navigate(topActivity, "/message/ChatVoiceAndVideoActivity", null,"right_in");
        }

        // Dismisses even when no live activity exists and nothing was opened.
        dismiss();

    }

    @Override
    public void onReject() {


        // Any type other than 1, including the default 0, declines through CallController.
        if(callInviteType == 1){
            ControlManager.getInstance().deviceManager.callManager.replyControlInvitation(false);

        }else {

            CallController.getInstance().replyToInvitation(false);
        }
        dismiss();
    }

    @Override
    public void onAccept() {
        // Type 1 replies at once and does not dismiss here. Types 2 and 3 need the microphone, and
        // video also the camera, before replying.
        if(callInviteType == 1){
            ControlManager.getInstance().deviceManager.callManager.replyControlInvitation(true);

        }else if(callInviteType == 2 ||callInviteType == 3){
            String[] permissions = (callInviteType == 2) ?
                    new String[]{Manifest.permission.RECORD_AUDIO} :
                    new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

            PermissionHelper.requestPermissions(permissions, new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    //accept the invitation
                    CallController.getInstance().replyToInvitation(true);
                    // Dismissed only after the permissions are granted; on denial nothing is sent
                    // and the popup stays open.
                    dismiss();
                }
                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {

                }
            });
        }
    }
}
