/*
 * Inflates the common_dialog_chat_record layout and holds its three icons, wave container,
 * sound-wave view, two texts and bottom view. inflate builds the tree unattached and looks up ten
 * ids. It hands the results to the constructor, which stores them under different field names.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.SoundWavesView;

public final class CommonDialogChatRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivVoice;

    @NonNull
    public final AppCompatImageView ivVoiceBg;

    @NonNull
    public final AppCompatImageView ivEnd;

    @NonNull
    public final RelativeLayout waveContainer;

    @NonNull
    public final SoundWavesView soundView;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final View vBottom;

    /**
     * Arguments must be non-null. contentLayout is accepted, but only the other views are kept in
     * fields.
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
        // Parameter names differ from field names. leftIcon is kept as ivVoice, bottomIcon as
        // ivVoiceBg, rightIcon as ivEnd, soundWaves as soundView, durationText as timeText,
        // hintText as tvTip and divider as vBottom.
        this.ivVoice = leftIcon;
        this.ivVoiceBg = bottomIcon;
        this.ivEnd = rightIcon;
        this.waveContainer = waveContainer;
        this.soundView = soundWaves;
        this.timeText = durationText;
        this.tvTip = hintText;
        this.vBottom = divider;
    }

    @NonNull
    public static CommonDialogChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller attaches the returned root, for
        // instance to a dialog.
        View root = inflater.inflate(R.layout.common_dialog_chat_record, null, false);
        // Arguments follow the constructor order: ll_voice_layout fills contentLayout, iv_voice
        // fills leftIcon, iv_voice_bg fills bottomIcon, iv_end fills rightIcon, wave_view fills
        // waveContainer, sound_view fills soundWaves, tv_time fills durationText, tv_tip fills
        // hintText and v_bottom fills divider. These lookups are not null-checked, so an id absent
        // from the layout becomes a null field.
        return new CommonDialogChatRecordBinding((LinearLayout) root, root.findViewById(R.id.ll_voice_layout),
                root.findViewById(R.id.iv_voice), root.findViewById(R.id.iv_voice_bg), root.findViewById(R.id.iv_end),
                root.findViewById(R.id.wave_view), root.findViewById(R.id.sound_view), root.findViewById(R.id.tv_time),
                root.findViewById(R.id.tv_tip), root.findViewById(R.id.v_bottom));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
