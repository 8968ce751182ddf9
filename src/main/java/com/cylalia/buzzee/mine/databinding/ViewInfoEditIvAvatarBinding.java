package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.mine.widget.ArcProgress;

/**
 * Binds a RelativeLayout root with an ArcProgress, an avatar image and two labels.
 */
public final class ViewInfoEditIvAvatarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ArcProgress arcProgress;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final RelativeLayout avatarContainer;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final TextView hintText;

    /**
     * Eight views come in but only six are stored. settingIcon and topLayout cannot be reached
     * through this binding.
     */
    public ViewInfoEditIvAvatarBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ArcProgress arcProgress,
                                       @NonNull RoundedImageView avatarImage,
                                       @NonNull RelativeLayout avatarContainer,
                                       @NonNull AppCompatImageView settingIcon,
                                       @NonNull RelativeLayout topLayout,
                                       @NonNull AppCompatTextView label,
                                       @NonNull TextView hintText) {
        // Both RelativeLayout parameters are the same type as the root, so their positions decide
        // which one is rootView and which is avatarContainer.
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.avatarImage = avatarImage;
        this.avatarContainer = avatarContainer;
        this.label = label;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
