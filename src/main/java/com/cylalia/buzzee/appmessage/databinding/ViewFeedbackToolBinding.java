/*
 * Holds typed references to a LinearLayout root and five child views: an avatar, an icon, a
 * content layout and two text views. No code here finds views, so callers must pass them in
 * ready-made.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewFeedbackToolBinding implements ViewBinding {

    @NonNull public final LinearLayout rootLayout;

    @NonNull public final RoundedImageView avatarImage;
    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView summaryText;
    @NonNull public final AppCompatTextView actionText;

    /**
     * Each stored field takes its matching argument as given, with no lookup or check.
     */
    public ViewFeedbackToolBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RoundedImageView avatarImage,
            @NonNull AppCompatImageView iconImage,
            @NonNull LinearLayout innerContent,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView summaryText,
            @NonNull AppCompatTextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.summaryText = summaryText;
        this.actionText = actionText;
    }

    /**
     * Returns the LinearLayout passed in as rootLayout.
     */
    @Override @NonNull public View getRoot() { return rootLayout; }
}
