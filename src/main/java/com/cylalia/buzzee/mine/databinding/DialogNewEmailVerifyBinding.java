/*
 * Gives the e-mail verification dialog typed access to its title, subtitle, the address, a tip,
 * further text and its two actions. The constructor is private, so only inflate can create the
 * binding. inflate builds the layout without a parent and looks each view up by id once.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomPrimaryGradientBtn;
import com.cylalia.buzzee.mine.R;

/** Binding of R.layout.dialog_new_email_verify: the verify-your-e-mail dialog. */
public final class DialogNewEmailVerifyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvSub;
    @NonNull
    public final AppCompatTextView tvEmail;
    @NonNull
    public final AppCompatTextView tvTip;
    @NonNull
    public final AppCompatTextView tvText;
    @NonNull
    public final CustomPrimaryGradientBtn btnLogin;
    /**
     * Typed AppCompatTextView, not a button class, so only TextView methods are available on it.
     */
    @NonNull
    public final AppCompatTextView btnModify;

    private DialogNewEmailVerifyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvSub = rootView.findViewById(R.id.tv_sub);
        tvEmail = rootView.findViewById(R.id.tv_email);
        tvTip = rootView.findViewById(R.id.tv_tip);
        tvText = rootView.findViewById(R.id.tv_text);
        btnLogin = rootView.findViewById(R.id.btn_login);
        btnModify = rootView.findViewById(R.id.btn_modify);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new DialogNewEmailVerifyBinding((LinearLayout) inflater.inflate(R.layout.dialog_new_email_verify, null, false));
    }
}
