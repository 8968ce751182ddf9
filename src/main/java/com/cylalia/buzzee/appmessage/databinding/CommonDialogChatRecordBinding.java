package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.widget.SoundWavesView;

/**
 * Views of the chat recording dialog: icons on each side, a wave container holding SoundWavesView,
 * duration and hint text.
 */
public final class CommonDialogChatRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final RelativeLayout waveContainer;

    /**
     * Custom view for the recording waveform, placed inside waveContainer.
     */
    @NonNull
    public final SoundWavesView soundWaves;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final View divider;

    /**
     * Arguments must be non-null. contentLayout and bottomIcon are accepted, but only the other
     * views are kept in fields.
     */
    public CommonDialogChatRecordBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView bottomIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull RelativeLayout waveContainer,
            @NonNull SoundWavesView soundWaves,
            @NonNull AppCompatTextView durationText,
            @NonNull AppCompatTextView hintText,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.waveContainer = waveContainer;
        this.soundWaves = soundWaves;
        this.durationText = durationText;
        this.hintText = hintText;
        this.divider = divider;
    }

    /**
     * Returns the outer linear layout given as rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
