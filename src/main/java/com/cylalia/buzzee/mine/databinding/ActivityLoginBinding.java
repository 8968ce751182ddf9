package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalia.buzzee.common.widget.DrawableTextView;
import com.cylalia.buzzee.common.widget.custom.CustomPrivacyPolicyTextView;
import com.cylalia.buzzee.mine.thirdloginsdk.TLoginView;

/**
 * 登陆页面
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root of the login page.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DrawableTextView loginButton;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final LinearLayoutCompat thirdPartyLayout;

    /**
     * Lottie view used for the loading animation on this page.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * The privacy policy text, typed as the project's CustomPrivacyPolicyTextView.
     */
    @NonNull
    public final CustomPrivacyPolicyTextView privacyPolicyText;

    // 第三方登陆
    @NonNull
    public final TLoginView thirdLoginView;

    /**
     * Only the arguments assigned below are kept; thirdPartyRow is not stored in a field.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
                                @NonNull DrawableTextView loginButton,
                                @NonNull AppCompatImageView closeImage,
                                @NonNull LinearLayoutCompat thirdPartyLayout,
                                @NonNull LottieAnimationView loadingAnimation,
                                @NonNull RelativeLayout thirdPartyRow,
                                @NonNull CustomPrivacyPolicyTextView privacyPolicyText,
                                @NonNull TLoginView thirdLoginView) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.closeImage = closeImage;
        this.thirdPartyLayout = thirdPartyLayout;
        this.loadingAnimation = loadingAnimation;
        this.privacyPolicyText = privacyPolicyText;
        this.thirdLoginView = thirdLoginView;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
