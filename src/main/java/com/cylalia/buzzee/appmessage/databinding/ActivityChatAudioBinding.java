/*
 * Binds the views of the activity_chat_audio layout into final fields, so the call screen can
 * reach them without repeated lookups. inflate creates the layout with no parent and passes its
 * root to bind, which finds each child by ID and hands them all to the constructor in one
 * positional list. The root must be a RelativeLayout, since bind casts it. getRoot returns that
 * root for the caller to attach, for example through setContentView.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;
import com.cylalia.buzzee.appmessage.widget.multiControl.ChatAudioMultiToyLinkView;

public final class ActivityChatAudioBinding implements ViewBinding {

    /**
     * The layout's top-level view, typed RelativeLayout because bind casts to it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ChatCallStateView audioCallStateView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final AppCompatImageView ivLink;

    @NonNull
    public final ChatAudioMultiToyLinkView multiToyLinkView;

    @NonNull
    public final AppCompatImageView ivMic;

    @NonNull
    public final AppCompatImageView ivSpeaker;

    /**
     * Bound to iv_hang_up, so field name and ID differ; the same holds for toyIcon (iv_toy),
     * toyLayout (ll_toy_layout) and timeText (tv_time).
     */
    @NonNull
    public final AppCompatImageView hangUpIcon;

    @NonNull
    public final AppCompatImageView ivStow;

    @NonNull
    public final AppCompatImageView toyIcon;

    @NonNull
    public final LinearLayout llControl;

    @NonNull
    public final LinearLayout toyLayout;

    @NonNull
    public final FrameLayout remoteVideoViewContainer;

    @NonNull
    public final FrameLayout localVideoViewContainer;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final View viewMantle;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivSwitch;

    @NonNull
    public final AppCompatImageView ivSwitchCall;

    @NonNull
    public final LinearLayout llSetting;

    /**
     * Arguments are positional and many share the type AppCompatImageView, so swapping two of them
     * still compiles but binds the wrong view; this order must match the findViewById calls in
     * bind.
     */
    public ActivityChatAudioBinding(@NonNull RelativeLayout rootView,
            @NonNull ChatCallStateView audioCallStateView,
            @NonNull RoundedImageView ivAvatar,
            @NonNull AppCompatImageView ivCancel,
            @NonNull AppCompatImageView ivLink,
            @NonNull ChatAudioMultiToyLinkView multiToyLinkView,
            @NonNull AppCompatImageView ivMic,
            @NonNull AppCompatImageView ivSpeaker,
            @NonNull AppCompatImageView hangUpIcon,
            @NonNull AppCompatImageView ivStow,
            @NonNull AppCompatImageView toyIcon,
            @NonNull LinearLayout llControl,
            @NonNull LinearLayout toyLayout,
            @NonNull FrameLayout remoteVideoViewContainer,
            @NonNull FrameLayout localVideoViewContainer,
            @NonNull RelativeLayout topLayout,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView timeText,
            @NonNull View viewMantle,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatImageView ivBackground,
            @NonNull AppCompatImageView ivSwitch,
            @NonNull AppCompatImageView ivSwitchCall,
            @NonNull LinearLayout llSetting) {
        // Fields are final, so each view is fixed for the life of the binding; binding a different
        // tree needs a new instance.
        this.rootView = rootView;
        this.audioCallStateView = audioCallStateView;
        this.ivAvatar = ivAvatar;
        this.ivCancel = ivCancel;
        this.ivLink = ivLink;
        this.multiToyLinkView = multiToyLinkView;
        this.ivMic = ivMic;
        this.ivSpeaker = ivSpeaker;
        this.hangUpIcon = hangUpIcon;
        this.ivStow = ivStow;
        this.toyIcon = toyIcon;
        this.llControl = llControl;
        this.toyLayout = toyLayout;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
        this.localVideoViewContainer = localVideoViewContainer;
        this.tvTitle = tvTitle;
        this.timeText = timeText;
        this.viewMantle = viewMantle;
        this.tvName = tvName;
        this.ivBackground = ivBackground;
        this.ivSwitch = ivSwitch;
        this.ivSwitchCall = ivSwitchCall;
        this.llSetting = llSetting;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same RelativeLayout passed to the constructor, the view the activity shows
        // as its content.
        return rootView;
    }

    @NonNull
    public static ActivityChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root, whose
        // layout_ attributes are not applied until it is added to a parent.
        return bind(inflater.inflate(R.layout.activity_chat_audio, null, false));
    }

    @NonNull
    public static ActivityChatAudioBinding bind(@NonNull View rootView) {
        // Each findViewById searches the whole tree under rootView, and results go in constructor
        // order; for instance the ninth argument, iv_hang_up, becomes hangUpIcon. findViewById
        // returns null for an ID absent from the tree, and the RelativeLayout cast throws
        // ClassCastException if the layout root is another type.
        return new ActivityChatAudioBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.audio_call_state_view),
                rootView.findViewById(R.id.iv_avatar),
                rootView.findViewById(R.id.iv_cancel),
                rootView.findViewById(R.id.iv_link),
                rootView.findViewById(R.id.multi_toy_link_view),
                rootView.findViewById(R.id.iv_mic),
                rootView.findViewById(R.id.iv_speaker),
                rootView.findViewById(R.id.iv_hang_up),
                rootView.findViewById(R.id.iv_stow),
                rootView.findViewById(R.id.iv_toy),
                rootView.findViewById(R.id.ll_control),
                rootView.findViewById(R.id.ll_toy_layout),
                rootView.findViewById(R.id.remote_video_view_container),
                rootView.findViewById(R.id.local_video_view_container),
                rootView.findViewById(R.id.rl_top),
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.tv_time),
                rootView.findViewById(R.id.view_mantle),
                rootView.findViewById(R.id.tv_name),
                rootView.findViewById(R.id.iv_background),
                rootView.findViewById(R.id.iv_switch),
                rootView.findViewById(R.id.iv_switch_call),
                rootView.findViewById(R.id.ll_setting));
    }
}
