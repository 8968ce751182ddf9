/*
 * Binds the register layout. inflate inflates it detached and passes it to bind, which casts the
 * root to RelativeLayout, looks up fifteen children by id with findViewById, wraps common_nav in a
 * CommonNavToolBinding, and passes null for checkLayout. The constructor stores every other
 * argument in the same-named final field, so the field a view lands in is decided solely by its
 * position in bind's argument list.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomPrimaryGradientBtn;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.custom.CustomPrivacyPolicyTextView;
import com.cylalia.buzzee.mine.R;

/**
 * 注册页面
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * The same object getRoot returns; the cast in bind requires the layout's top element to be a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomPrimaryGradientBtn registerButton;

    @NonNull
    public final CommonNavToolBinding commonNavTool;

    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final AppCompatEditText confirmPasswordInput;

    @NonNull
    public final AppCompatEditText emailInput;

    /**
     * The four ImageView fields come from iv_* ids in bind; each lookup is cast to ImageView at
     * that call, so a layout view of another class under one of those ids throws
     * ClassCastException when bind runs.
     */
    @NonNull
    public final ImageView passwordEyeImage;

    @NonNull
    public final ImageView confirmEyeImage;

    @NonNull
    public final ImageView emailClearImage;

    @NonNull
    public final ImageView checkImage;

    /**
     * The three hint texts are AppCompatTextView like loginText and titleText, so all five are
     * interchangeable at compile time in bind's argument list.
     */
    @NonNull
    public final AppCompatTextView passwordHintText;

    @NonNull
    public final AppCompatTextView confirmHintText;

    @NonNull
    public final AppCompatTextView emailHintText;

    @NonNull
    public final CustomPrivacyPolicyTextView privacyPolicyText;

    @NonNull
    public final AppCompatTextView loginText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * checkLayout is accepted but assigned to no field, which is why bind can pass null for it.
     */
    public ActivityRegisterBinding(@NonNull RelativeLayout rootView,
                                   @NonNull CustomPrimaryGradientBtn registerButton,
                                   @NonNull CommonNavToolBinding commonNavTool,
                                   @NonNull AppCompatEditText passwordInput,
                                   @NonNull AppCompatEditText confirmPasswordInput,
                                   @NonNull AppCompatEditText emailInput,
                                   @NonNull ImageView passwordEyeImage,
                                   @NonNull ImageView confirmEyeImage,
                                   @NonNull ImageView emailClearImage,
                                   @NonNull ImageView checkImage,
                                   @NonNull LinearLayout checkLayout,
                                   @NonNull AppCompatTextView passwordHintText,
                                   @NonNull AppCompatTextView confirmHintText,
                                   @NonNull AppCompatTextView emailHintText,
                                   @NonNull CustomPrivacyPolicyTextView privacyPolicyText,
                                   @NonNull AppCompatTextView loginText,
                                   @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.registerButton = registerButton;
        this.commonNavTool = commonNavTool;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.emailInput = emailInput;
        this.passwordEyeImage = passwordEyeImage;
        this.confirmEyeImage = confirmEyeImage;
        this.emailClearImage = emailClearImage;
        this.checkImage = checkImage;
        this.passwordHintText = passwordHintText;
        this.confirmHintText = confirmHintText;
        this.emailHintText = emailHintText;
        this.privacyPolicyText = privacyPolicyText;
        this.loginText = loginText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Routing through bind gives one lookup path for both inflated and externally supplied
        // roots.
        return bind(inflater.inflate(R.layout.activity_register, null, false));
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View v) {
        // Arguments match parameters purely by position, and runs of neighbours share a type
        // (three AppCompatEditText, four ImageView, five AppCompatTextView), so reordering ids
        // here still compiles; check each position against the constructor when the layout
        // changes. An id absent from the layout yields null.
        return new ActivityRegisterBinding((RelativeLayout) v, v.findViewById(R.id.btn_sign_up),
                CommonNavToolBinding.bind(v.findViewById(R.id.common_nav)), v.findViewById(R.id.edt_email),
                v.findViewById(R.id.edt_psw), v.findViewById(R.id.edt_username), v.findViewById(R.id.iv_email_correct),
                v.findViewById(R.id.iv_username_correct), v.findViewById(R.id.iv_password_correct),
                v.findViewById(R.id.iv_password_visble), null,
                v.findViewById(R.id.tv_email_erro), v.findViewById(R.id.tv_error_tip), v.findViewById(R.id.tv_password_erro),
                v.findViewById(R.id.tv_protocol), v.findViewById(R.id.tv_signup_notice_text2), v.findViewById(R.id.tv_title));
    }
}
