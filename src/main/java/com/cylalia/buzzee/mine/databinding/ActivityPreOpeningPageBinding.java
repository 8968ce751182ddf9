/*
 * Binds the pre-opening page. inflate inflates the layout detached, looks up only avatars_view,
 * tv_login_btn and tv_person_count, and passes null for the other six view parameters. The binding
 * exposes the avatars view, the login button and the person-count text besides the RelativeLayout
 * root returned by getRoot.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.mine.R;

import com.cylalia.base.widget.CustomPrimaryShadowBtn;
import com.cylalia.buzzee.common.widget.AvatarsView;

/**
 * 前置引导页
 */
public final class ActivityPreOpeningPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AvatarsView avatarsView;

    @NonNull
    public final CustomPrimaryShadowBtn tvLoginBtn;

    @NonNull
    public final TextView tvPersonCount;

    /**
     * Only avatarsView, startButton and titleText are stored, the last two as tvLoginBtn and
     * tvPersonCount; the other parameters are never read, so null is accepted for them as inflate
     * passes.
     */
    public ActivityPreOpeningPageBinding(@NonNull RelativeLayout rootView,
                                         @NonNull AvatarsView avatarsView,
                                         @NonNull AppCompatImageView tipImage,
                                         @NonNull TextView tipLine1Text,
                                         @NonNull TextView tipLine2Text,
                                         @NonNull CustomPrimaryShadowBtn startButton,
                                         @NonNull TextView titleText,
                                         @NonNull TextView envelopeAvatarView,
                                         @NonNull TextView phoneAvatarView,
                                         @NonNull View desktopAvatarView) {
        this.rootView = rootView;
        this.avatarsView = avatarsView;
        this.tvLoginBtn = startButton;
        this.tvPersonCount = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreOpeningPageBinding inflate(@NonNull LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.activity_pre_opening_page, null, false);
        // The first three nulls fill tipImage, tipLine1Text and tipLine2Text and the last three
        // fill envelopeAvatarView, phoneAvatarView and desktopAvatarView, so only the three real
        // lookups reach fields.
        return new ActivityPreOpeningPageBinding((RelativeLayout) v, v.findViewById(R.id.avatars_view), null, null, null,
                v.findViewById(R.id.tv_login_btn), v.findViewById(R.id.tv_person_count), null, null, null);
    }
}
