/*
 * Holds the chat settings screen's views as final fields so the screen reaches each one directly.
 * It looks nothing up itself: every view arrives through the constructor, and getRoot returns the
 * LinearLayout that contains them all.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The chat settings screen (activity_chat_settings): the peer's row, then report, block, pin to
 * top and clear history. ChatSettingsActivity looks the views up and hands them in.
 */
public final class ActivityChatSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * ivAvatar and tvAvatarName sit in rlUserInfo, the peer's row.
     */
    @NonNull
    public final RoundedImageView ivAvatar;
    @NonNull
    public final ImageView ivRightImage;
    @NonNull
    public final RelativeLayout rlBlock;
    @NonNull
    public final RelativeLayout rlCleanHistory;
    /**
     * rlReport, rlBlock, rlSticky and rlCleanHistory are the clickable rows, each with its label
     * in the matching tv field.
     */
    @NonNull
    public final RelativeLayout rlReport;
    @NonNull
    public final RelativeLayout rlSticky;
    @NonNull
    public final RelativeLayout rlUserInfo;
    /**
     * swbBlock and swbSticky are the switches inside the block and pin-to-top rows.
     */
    @NonNull
    public final SwitchButton swbBlock;
    @NonNull
    public final SwitchButton swbSticky;
    /**
     * The shared navigation bar comes in as its own binding, not as a bare view.
     */
    @NonNull
    public final CommonNavToolBinding toolbar;
    @NonNull
    public final TextView tvAvatarName;
    @NonNull
    public final TextView tvBlock;
    @NonNull
    public final TextView tvCleanHistory;
    @NonNull
    public final TextView tvReport;
    @NonNull
    public final TextView tvSticky;

    public ActivityChatSettingsBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
            @NonNull ImageView ivRightImage, @NonNull RelativeLayout rlBlock, @NonNull RelativeLayout rlCleanHistory,
            @NonNull RelativeLayout rlReport, @NonNull RelativeLayout rlSticky, @NonNull RelativeLayout rlUserInfo,
            @NonNull SwitchButton swbBlock, @NonNull SwitchButton swbSticky, @NonNull CommonNavToolBinding toolbar,
            @NonNull TextView tvAvatarName, @NonNull TextView tvBlock, @NonNull TextView tvCleanHistory,
            @NonNull TextView tvReport, @NonNull TextView tvSticky) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRightImage = ivRightImage;
        this.rlBlock = rlBlock;
        this.rlCleanHistory = rlCleanHistory;
        this.rlReport = rlReport;
        this.rlSticky = rlSticky;
        this.rlUserInfo = rlUserInfo;
        this.swbBlock = swbBlock;
        this.swbSticky = swbSticky;
        this.toolbar = toolbar;
        this.tvAvatarName = tvAvatarName;
        this.tvBlock = tvBlock;
        this.tvCleanHistory = tvCleanHistory;
        this.tvReport = tvReport;
        this.tvSticky = tvSticky;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
