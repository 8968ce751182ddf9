package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;
import com.cylalia.buzzee.appmessage.widget.multiControl.ChatAudioMultiToyLinkView;

/**
 * Holds direct references to the views of one screen; getRoot returns the top-level layout.
 */
public final class ActivityChatAudioBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ChatCallStateView callStateView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView inviteIcon;

    @NonNull
    public final ChatAudioMultiToyLinkView multiToyLinkView;

    @NonNull
    public final AppCompatImageView muteIcon;

    @NonNull
    public final AppCompatImageView speakerIcon;

    @NonNull
    public final AppCompatImageView hangUpIcon;

    @NonNull
    public final AppCompatImageView minimizeIcon;

    @NonNull
    public final AppCompatImageView toyIcon;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final LinearLayout toyLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout frameOverlay;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final View maskView;

    /**
     * The topLayout parameter is accepted but not stored, so no field exposes that view.
     */
    public ActivityChatAudioBinding(@NonNull RelativeLayout rootView,
            @NonNull ChatCallStateView callStateView,
            @NonNull RoundedImageView avatarImage,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView inviteIcon,
            @NonNull ChatAudioMultiToyLinkView multiToyLinkView,
            @NonNull AppCompatImageView muteIcon,
            @NonNull AppCompatImageView speakerIcon,
            @NonNull AppCompatImageView hangUpIcon,
            @NonNull AppCompatImageView minimizeIcon,
            @NonNull AppCompatImageView toyIcon,
            @NonNull LinearLayout controlLayout,
            @NonNull LinearLayout toyLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull FrameLayout frameOverlay,
            @NonNull RelativeLayout topLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView timeText,
            @NonNull View maskView) {
        // Assignments follow field order except topLayout, which is skipped on purpose of the
        // signature shape; callers must pass arguments in parameter order, which differs from
        // field order.
        this.rootView = rootView;
        this.callStateView = callStateView;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.inviteIcon = inviteIcon;
        this.multiToyLinkView = multiToyLinkView;
        this.muteIcon = muteIcon;
        this.speakerIcon = speakerIcon;
        this.hangUpIcon = hangUpIcon;
        this.minimizeIcon = minimizeIcon;
        this.toyIcon = toyIcon;
        this.controlLayout = controlLayout;
        this.toyLayout = toyLayout;
        this.frameContainer = frameContainer;
        this.frameOverlay = frameOverlay;
        this.titleText = titleText;
        this.timeText = timeText;
        this.maskView = maskView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
