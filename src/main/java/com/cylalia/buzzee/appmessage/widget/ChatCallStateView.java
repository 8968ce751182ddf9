/*
 * Inflates a call-control layout with a voice section and a video section, and binds click
 * listeners from app.chat.action to its icons and labels, each listener built with this view. Each
 * section holds an incoming (receive) panel and an outgoing (invite) panel. updateCallState picks
 * the visible section from the type of the bean returned by androidx.appcompat.view.b.b(), and the
 * visible panel from CallController's inviting and receiving flags. It then mirrors the bean's mic
 * and speaker flags onto the icons' selected state and the matching labels. The view registers
 * with AppManager while attached to a window and unregisters when detached.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

import app.permission.AppManager;
import app.call2.CallController;
import app.chat.action.CallPermissionClickListener;
import app.chat.action.VideoCallMicClickListener;
import app.chat.action.VideoCallSpeakerClickListener;
import app.chat.action.VideoCallMicToggleClickListener;
import app.chat.action.VideoCallSpeakerToggleClickListener;
import app.chat.action.CallHangupClickListener;
import app.chat.action.CallNextClickListener;
import app.chat.action.CallNextAltClickListener;
import app.chat.action.CallTypeChangeClickListener;
import app.chat.action.CallTypeChangeAltClickListener;
import app.chat.action.CallMuteOffClickListener;
import app.chat.action.RecordAudioPermissionClickListener;
import app.chat.action.VideoCallMicButtonClickListener;
import app.chat.action.VideoCallSpeakerButtonClickListener;
import app.chat.action.CallHangupBackupClickListener;
import app.chat.action.CallMuteOffAltClickListener;

public class ChatCallStateView extends LinearLayout {
    /**
     * Container for the voice controls; whenever updateCallState finds a bean, exactly one of
     * voiceLayout and videoLayout is VISIBLE.
     */
    public LinearLayout voiceLayout;
    public LinearLayout videoLayout;

    /**
     * Voice panel for a call being received; at most one of it and inviteLayout is shown, and both
     * are hidden when CallController reports neither inviting nor receiving.
     */
    public LinearLayout receiveLayout;

    /**
     * Video counterpart of receiveLayout, paired with videoInviteLayout under the same rule.
     */
    public LinearLayout videoReceiveLayout;

    public LinearLayout inviteLayout;

    public LinearLayout videoInviteLayout;

    public ImageView receiveCancelIcon;

    public ImageView receiveAcceptIcon;

    public ImageView micIcon;

    public ImageView speakerIcon;

    public ImageView cancelIcon;

    public TextView micText;

    public TextView speakerText;

    public TextView cancelText;
    public TextView voiceCallText8;

    public TextView voiceCallText9;


    public ImageView videoReceiveCancelIcon;

    public ImageView videoReceiveAcceptIcon;

    public ImageView videoReceiveMicIcon;

    public ImageView videoReceiveSpeakerIcon;

    public ImageView videoInviteMicIcon;

    public ImageView videoInviteSpeakerIcon;

    public ImageView videoCancelIcon;

    public ImageView voiceInviteSwitchIcon;

    public ImageView voiceSwitchIcon;

    public ImageView videoInviteSwitchIcon;
    public ImageView videoSwitchIcon;
    public TextView videoCallText8;
    public TextView videoCallText9;
    public TextView videoReceiveMicText;

    public TextView videoReceiveSpeakerText;
    public TextView videoInviteMicText;

    public TextView videoInviteSpeakerText;

    public TextView inviteVideoCancelText;
    public TextView voiceInviteSwitchText;
    public TextView videoInviteSwitchText;
    public TextView voiceSwitchText;
    public TextView videoSwitchText;

    public ChatCallStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this LinearLayout and returns
        // this view, so every findViewById below searches this view's own children.
        final View view = LayoutInflater.from(context).inflate(R.layout.common_chat_audio_call_state, this);
        voiceLayout = view.findViewById(R.id.ll_voice_layout);
        videoLayout = view.findViewById(R.id.ll_video_layout);

        //语音
        receiveLayout = view.findViewById(R.id.ll_layout_receive);
        receiveCancelIcon = view.findViewById(R.id.iv_receive_cancel);
        receiveAcceptIcon = view.findViewById(R.id.iv_receive_accept);
        voiceCallText8 = view.findViewById(R.id.tv_voice_call_text8);
        voiceCallText9 = view.findViewById(R.id.tv_voice_call_text9);
        inviteLayout = view.findViewById(R.id.ll_layout_invite);
        micIcon = view.findViewById(R.id.iv_mic);
        speakerIcon = view.findViewById(R.id.iv_speaker);
        cancelIcon = view.findViewById(R.id.iv_cancel);
        micText = view.findViewById(R.id.tv_mic);
        speakerText = view.findViewById(R.id.tv_speaker);
        cancelText = view.findViewById(R.id.tv_cancel);

        //视频
        videoReceiveLayout = view.findViewById(R.id.ll_layout_video_receive);
        videoReceiveCancelIcon = view.findViewById(R.id.iv_video_receive_cancel);
        videoReceiveAcceptIcon = view.findViewById(R.id.iv_video_receive_accept);
        videoReceiveMicIcon = view.findViewById(R.id.iv_video_receive_mic);
        videoReceiveSpeakerIcon = view.findViewById(R.id.iv_video_receive_speaker);
        voiceSwitchIcon = view.findViewById(R.id.iv_voice_switch);
        videoSwitchIcon = view.findViewById(R.id.iv_video_switch);
        videoCallText8 = view.findViewById(R.id.tv_video_call_text8);
        videoCallText9 = view.findViewById(R.id.tv_video_call_text9);
        videoReceiveMicText = view.findViewById(R.id.tv_video_receive_mic);
        videoReceiveSpeakerText = view.findViewById(R.id.tv_video_receive_speaker);
        voiceSwitchText = view.findViewById(R.id.tv_voice_switch);
        videoSwitchText = view.findViewById(R.id.tv_video_switch);

        videoInviteLayout = view.findViewById(R.id.ll_layout_video_invite);
        videoInviteMicIcon = view.findViewById(R.id.iv_video_invite_mic);
        videoInviteSpeakerIcon = view.findViewById(R.id.iv_video_invite_speaker);
        videoCancelIcon = view.findViewById(R.id.iv_video_cancel);
        voiceInviteSwitchIcon = view.findViewById(R.id.iv_voice_invite_switch);
        videoInviteSwitchIcon = view.findViewById(R.id.iv_video_invite_switch);
        videoInviteMicText = view.findViewById(R.id.tv_video_invite_mic);
        videoInviteSpeakerText = view.findViewById(R.id.tv_video_invite_speaker);
        inviteVideoCancelText = view.findViewById(R.id.iv_invite_video_cancel);
        voiceInviteSwitchText = view.findViewById(R.id.tv_voice_invite_switch);
        videoInviteSwitchText = view.findViewById(R.id.tv_video_invite_switch);

        // These fixed labels are set here and set again at the end of every updateCallState call,
        // so they are refreshed even when no bean is available.
        cancelText.setText(f0_2.a(R.string.video_call_text8));
        voiceCallText8.setText(f0_2.a(R.string.video_call_text8));
        voiceCallText9.setText(f0_2.a(R.string.video_call_text9));
        videoCallText8.setText(f0_2.a(R.string.video_call_text8));
        videoCallText9.setText(f0_2.a(R.string.video_call_text9));
        voiceSwitchText.setText(f0_2.a(R.string.video_call_text14));
        videoSwitchText.setText(f0_2.a(R.string.video_call_text15));
        inviteVideoCancelText.setText(f0_2.a(R.string.video_call_text8));
        voiceInviteSwitchText.setText(f0_2.a(R.string.video_call_text14));
        videoInviteSwitchText.setText(f0_2.a(R.string.video_call_text15));
        // In the voice section the mic and speaker listeners go on the text labels, while in both
        // video panels they go on the icons, so a change to tap targets must be made per section.
        receiveCancelIcon.setOnClickListener(new CallMuteOffClickListener(this));
        receiveAcceptIcon.setOnClickListener(new RecordAudioPermissionClickListener(this));
        micText.setOnClickListener(new VideoCallMicButtonClickListener(this));
        speakerText.setOnClickListener(new VideoCallSpeakerButtonClickListener(this));
        cancelIcon.setOnClickListener(new CallHangupBackupClickListener(this));

        videoReceiveCancelIcon.setOnClickListener(new CallMuteOffAltClickListener(this));
        videoReceiveAcceptIcon.setOnClickListener(new CallPermissionClickListener(this));
        videoReceiveMicIcon.setOnClickListener(new VideoCallMicClickListener(this));
        videoReceiveSpeakerIcon.setOnClickListener(new VideoCallSpeakerClickListener(this));

        videoInviteMicIcon.setOnClickListener(new VideoCallMicToggleClickListener(this));
        videoInviteSpeakerIcon.setOnClickListener(new VideoCallSpeakerToggleClickListener(this));
        videoCancelIcon.setOnClickListener(new CallHangupClickListener(this));
        videoInviteSwitchIcon.setOnClickListener(new CallNextClickListener(this));
        videoSwitchIcon.setOnClickListener(new CallNextAltClickListener(this));

        voiceInviteSwitchIcon.setOnClickListener(new CallTypeChangeClickListener(this));
        voiceSwitchIcon.setOnClickListener(new CallTypeChangeAltClickListener(this));
        // Runs only after every field has been looked up and every listener bound, because
        // updateCallState dereferences those fields; if the bean is null here, the panels keep the
        // visibility defined in the layout.
        updateCallState();
    }

    /**
     * Registration is tied to window attachment, so a view that is inflated but never attached is
     * never registered with AppManager.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppManager.register(this);
    }

    /**
     * Pairs with the register call above; without it a detached view would stay registered with
     * AppManager.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppManager.unregister(this);
    }

    public void updateCallState() {
        // The bean can be null; in that case every visibility and mic or speaker update is skipped
        // and only the fixed labels are rewritten.
        final ChatCallUIBean bean = androidx.appcompat.view.b.b();
        if (bean != null) {
            // Type 0 selects the voice section; any other value, including unexpected ones,
            // selects the video section.
            if (bean.getType() == 0) {
                voiceLayout.setVisibility(VISIBLE);
                videoLayout.setVisibility(GONE);

                // Inviting is tested before receiving, so if both flags are true the invite panel
                // wins; if neither is true, both panels are hidden.
                if (CallController.getInstance().isInviting()) {
                    receiveLayout.setVisibility(View.GONE);
                    inviteLayout.setVisibility(VISIBLE);
                } else if (CallController.getInstance().isReceiving()) {
                    receiveLayout.setVisibility(VISIBLE);
                    inviteLayout.setVisibility(View.GONE);
                }else{
                    receiveLayout.setVisibility(View.GONE);
                    inviteLayout.setVisibility(View.GONE);
                }
                // Selected state and label follow the same flag: isMic true gives a selected icon
                // and video_call_text3, false gives an unselected icon and video_call_text4; the
                // speaker pair works the same way with text5 and text6.
                micIcon.setSelected(bean.isMic());
                micText.setText(f0_2.a(bean.isMic()?R.string.video_call_text3:R.string.video_call_text4));
                speakerIcon.setSelected(bean.isSpeaker());
                speakerText.setText(f0_2.a(bean.isSpeaker()?R.string.video_call_text5:R.string.video_call_text6));

            } else {
                voiceLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(VISIBLE);
                if (CallController.getInstance().isInviting()) {
                    videoReceiveLayout.setVisibility(View.GONE);
                    videoInviteLayout.setVisibility(VISIBLE);
                } else if (CallController.getInstance().isReceiving()) {
                    videoReceiveLayout.setVisibility(VISIBLE);
                    videoInviteLayout.setVisibility(View.GONE);
                }else{
                    videoReceiveLayout.setVisibility(View.GONE);
                    videoInviteLayout.setVisibility(View.GONE);
                }
                // Both video panels get the mic and speaker state, not just the visible one, so
                // switching between invite and receive later shows matching controls without
                // another update.
                videoReceiveMicIcon.setSelected(bean.isMic());
                videoInviteMicIcon.setSelected(bean.isMic());
                videoReceiveSpeakerIcon.setSelected(bean.isSpeaker());
                videoInviteSpeakerIcon.setSelected(bean.isSpeaker());
                videoReceiveMicText.setText(f0_2.a(bean.isMic()?R.string.video_call_text3:R.string.video_call_text4));
                videoReceiveSpeakerText.setText(f0_2.a(bean.isSpeaker()?R.string.video_call_text5:R.string.video_call_text6));
                videoInviteMicText.setText(f0_2.a(bean.isMic()?R.string.video_call_text3:R.string.video_call_text4));
                videoInviteSpeakerText.setText(f0_2.a(bean.isSpeaker()?R.string.video_call_text5:R.string.video_call_text6));
            }
        }

        // Runs whether or not a bean was found.
        cancelText.setText(f0_2.a(R.string.video_call_text8));
        voiceCallText8.setText(f0_2.a(R.string.video_call_text8));
        voiceCallText9.setText(f0_2.a(R.string.video_call_text9));
        videoCallText8.setText(f0_2.a(R.string.video_call_text8));
        videoCallText9.setText(f0_2.a(R.string.video_call_text9));
        voiceSwitchText.setText(f0_2.a(R.string.video_call_text14));
        videoSwitchText.setText(f0_2.a(R.string.video_call_text15));
        inviteVideoCancelText.setText(f0_2.a(R.string.video_call_text8));
        voiceInviteSwitchText.setText(f0_2.a(R.string.video_call_text14));
        videoInviteSwitchText.setText(f0_2.a(R.string.video_call_text15));
    }

    public void setOnChatTopicBarViewClickListener(OnChatTopicBarViewClickListener listener) {
    }

    public interface OnChatTopicBarViewClickListener {

    }

}
