/*
 * Inflates the intimacy points layout and looks up each view once by id, keeping them in final
 * fields. The constructor is private, so inflate is the only way to build one; the layout is
 * inflated with no parent and is attached only when the caller uses getRoot, for example as a
 * screen's content.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalia.buzzee.appmessage.R;

/**
 * The intimacy points screen (activity_intimacy_points): both avatars, the level's heart or
 * animation, and the texts on the level and what it unlocks.
 */
public final class ActivityIntimacyPointsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView imgSelfHead;
    @NonNull
    public final ImageView imgOtherHead;
    /**
     * ivLoveLevel and lottieView both show the level, one as an image and one as an animation.
     */
    @NonNull
    public final ImageView ivLoveLevel;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView tvIntimacyPoints;
    @NonNull
    public final TextView tvIntimacyValue;
    @NonNull
    public final TextView tvAboutIntimacy;
    @NonNull
    public final TextView tvIntimacyContent;
    @NonNull
    public final TextView tvCallValue;
    @NonNull
    public final TextView tvVideoValue;
    @NonNull
    public final TextView tvFeaturesValue;

    private ActivityIntimacyPointsBinding(@NonNull View root) {
        // The layout's top-level element must be a LinearLayout, or this cast throws a
        // ClassCastException.
        llRoot = (LinearLayout) root;
        // findViewById returns null when an id is absent from the layout, so a renamed id would
        // leave its field null despite @NonNull.
        ivBack = root.findViewById(R.id.iv_back);
        imgSelfHead = root.findViewById(R.id.img_self_head);
        imgOtherHead = root.findViewById(R.id.img_other_head);
        ivLoveLevel = root.findViewById(R.id.iv_loveLevel);
        lottieView = root.findViewById(R.id.lottieView);
        tvIntimacyPoints = root.findViewById(R.id.tv_intimacy_points);
        tvIntimacyValue = root.findViewById(R.id.tv_intimacy_value);
        tvAboutIntimacy = root.findViewById(R.id.tv_about_intimacy);
        tvIntimacyContent = root.findViewById(R.id.tv_intimacy_content);
        tvCallValue = root.findViewById(R.id.tv_call_value);
        tvVideoValue = root.findViewById(R.id.tv_video_value);
        tvFeaturesValue = root.findViewById(R.id.tv_features_value);
    }

    @NonNull
    public static ActivityIntimacyPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityIntimacyPointsBinding(inflater.inflate(R.layout.activity_intimacy_points, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return llRoot;
    }
}
