/*
 * Gives the ID-and-password sign-in screen typed access to its views: the two notices, the two
 * inputs, the password-visibility icon and error text, the sign-in button, the forgot-password and
 * sign-up links, the protocol text and the shared navigation bar. The constructor is private, so
 * the only way in is inflate. It builds the tree without a parent and then resolves each view by
 * id once.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomPrimaryGradientBtn;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.custom.CustomPrivacyPolicyTextView;
import com.cylalia.buzzee.mine.R;

/** Binding of R.layout.activity_id_login: sign-in with ID and password. */
public final class ActivityIdLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CommonNavToolBinding commonNav;
    @NonNull
    public final AppCompatTextView tvLoginNoticeText1;
    @NonNull
    public final AppCompatTextView tvLoginNoticeText2;
    @NonNull
    public final AppCompatEditText edtUsername;
    @NonNull
    public final AppCompatEditText edtPsw;
    @NonNull
    public final AppCompatImageView ivPasswordVisble;
    @NonNull
    public final AppCompatTextView tvPasswordErro;
    @NonNull
    public final CustomPrimaryGradientBtn btnLogin;
    @NonNull
    public final AppCompatTextView tvForgotPassword;
    @NonNull
    public final AppCompatTextView tvSignUp;
    @NonNull
    public final CustomPrivacyPolicyTextView tvProtocol;

    /**
     * Ids are looked up directly under the root. The navigation include is handed to
     * CommonNavToolBinding.bind, so its children are found inside that include rather than here.
     */
    private ActivityIdLoginBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        commonNav = CommonNavToolBinding.bind(rootView.findViewById(R.id.common_nav));
        tvLoginNoticeText1 = rootView.findViewById(R.id.tv_login_notice_text1);
        tvLoginNoticeText2 = rootView.findViewById(R.id.tv_login_notice_text2);
        edtUsername = rootView.findViewById(R.id.edt_username);
        edtPsw = rootView.findViewById(R.id.edt_psw);
        ivPasswordVisble = rootView.findViewById(R.id.iv_password_visble);
        tvPasswordErro = rootView.findViewById(R.id.tv_password_erro);
        btnLogin = rootView.findViewById(R.id.btn_login);
        tvForgotPassword = rootView.findViewById(R.id.tv_forgot_password);
        tvSignUp = rootView.findViewById(R.id.tv_sign_up);
        tvProtocol = rootView.findViewById(R.id.tv_protocol);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout; otherwise inflate throws
        // ClassCastException before any lookup runs.
        return new ActivityIdLoginBinding((LinearLayout) inflater.inflate(R.layout.activity_id_login, null, false));
    }
}
