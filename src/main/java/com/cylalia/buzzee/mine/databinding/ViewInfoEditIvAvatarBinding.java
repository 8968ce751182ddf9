/*
 * Binds five children of a RelativeLayout root by id, including the module's ArcProgress widget
 * and a RoundedImageView. bind looks each child up under the root in a fixed order, from
 * arcProgress to tv_progress, and throws on the first missing one. Only after every lookup
 * succeeds does it cast the root and call the constructor, which just stores the views for the
 * typed fields and getRoot.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.widget.ArcProgress;

/**
 * The avatar block of the profile-edit page: the avatar inside the completion arc, its edit badge,
 * the percentage and a hint.
 */
public final class ViewInfoEditIvAvatarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ArcProgress arcProgress;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivAvatarEditBg;

    @NonNull
    public final AppCompatTextView tvAvatarContent;

    @NonNull
    public final TextView tvProgress;

    public ViewInfoEditIvAvatarBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ArcProgress arcProgress,
                                       @NonNull RoundedImageView ivAvatar,
                                       @NonNull AppCompatImageView ivAvatarEditBg,
                                       @NonNull AppCompatTextView tvAvatarContent,
                                       @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.ivAvatar = ivAvatar;
        this.ivAvatarEditBg = ivAvatarEditBg;
        this.tvAvatarContent = tvAvatarContent;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInfoEditIvAvatarBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup fails it still holds the id that was
        // not found.
        int id = R.id.arcProgress;
        // A null result breaks out of this labeled block, which skips the return and reaches the
        // throw.
        missingId: {
            ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
            if (arcProgress == null) break missingId;
            id = R.id.iv_avatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) break missingId;
            id = R.id.iv_avatar_edit_bg;
            AppCompatImageView ivAvatarEditBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarEditBg == null) break missingId;
            id = R.id.tv_avatar_content;
            AppCompatTextView tvAvatarContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarContent == null) break missingId;
            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) break missingId;
            // The root is cast to RelativeLayout only after all five children are found, so a root
            // of another type throws ClassCastException here instead of the missing-view error.
            return new ViewInfoEditIvAvatarBinding((RelativeLayout) rootView, arcProgress, ivAvatar, ivAvatarEditBg,
                    tvAvatarContent, tvProgress);
        }
        // For example, if the first three views exist but tv_avatar_content does not, id equals
        // R.id.tv_avatar_content, and getResourceName puts its full resource name in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
