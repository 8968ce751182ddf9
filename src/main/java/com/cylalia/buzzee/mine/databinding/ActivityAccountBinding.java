/*
 * Holds direct references to the account screen's views, so callers read them as fields instead of
 * looking them up. The constructor only stores what it is given, and getRoot returns the outer
 * RelativeLayout.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/** Binding of R.layout.activity_account; AccountActivity binds it. */
public final class ActivityAccountBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlChangePassword;
    @NonNull
    public final RelativeLayout rlLogOut;
    /**
     * The included toolbar layout arrives as its own binding rather than as a single view.
     */
    @NonNull
    public final CommonNavToolBinding toolbar;
    @NonNull
    public final TextView tvChangePassword;
    @NonNull
    public final TextView tvDeleteAccount;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvLogOut;

    /**
     * Every argument is marked non-null, and the constructor stores each one without checking it.
     */
    public ActivityAccountBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlChangePassword,
            @NonNull RelativeLayout rlLogOut, @NonNull CommonNavToolBinding toolbar, @NonNull TextView tvChangePassword,
            @NonNull TextView tvDeleteAccount, @NonNull TextView tvEmail, @NonNull TextView tvLogOut) {
        this.rootView = rootView;
        this.rlChangePassword = rlChangePassword;
        this.rlLogOut = rlLogOut;
        this.toolbar = toolbar;
        this.tvChangePassword = tvChangePassword;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvEmail = tvEmail;
        this.tvLogOut = tvLogOut;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
