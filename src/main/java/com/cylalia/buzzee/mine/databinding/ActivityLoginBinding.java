/*
 * Binds the login layout. inflate inflates R.layout.activity_login detached and delegates to bind,
 * which casts the given view to ConstraintLayout, looks up six children by id and passes them to
 * the constructor. bind also accepts a root inflated elsewhere, as long as it is a
 * ConstraintLayout containing these ids.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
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
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.thirdloginsdk.TLoginView;

/**
 * 登陆页面
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DrawableTextView btnLogin;

    @NonNull
    public final AppCompatImageView ivAppIcon;

    @NonNull
    public final LinearLayoutCompat llNavToIdLogin;

    @NonNull
    public final LottieAnimationView loginVideo;

    @NonNull
    public final CustomPrivacyPolicyTextView tvProtocol;

    // 第三方登陆
    @NonNull
    public final TLoginView viewTLogin;

    /**
     * Each kept parameter is assigned to exactly one field in the body; thirdPartyRow is the only
     * parameter not stored, so any value passed for it, including null, is discarded.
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
        this.btnLogin = loginButton;
        this.ivAppIcon = closeImage;
        this.llNavToIdLogin = thirdPartyLayout;
        this.loginVideo = loadingAnimation;
        this.tvProtocol = privacyPolicyText;
        this.viewTLogin = thirdLoginView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegating to bind keeps one lookup path for both freshly inflated roots and roots
        // supplied by a caller.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The null in fifth position fills thirdPartyRow, which the constructor drops. Results are
        // cast to each parameter type at this call, so a different view class under one of these
        // ids throws ClassCastException, while an absent id gives null.
        return new ActivityLoginBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.btn_login),
                rootView.findViewById(R.id.iv_app_icon), rootView.findViewById(R.id.ll_nav_to_id_login),
                rootView.findViewById(R.id.login_video), null,
                rootView.findViewById(R.id.tv_protocol), rootView.findViewById(R.id.view_t_login));
    }
}
