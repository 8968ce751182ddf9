/*
 * Gives the change-password screen typed access to its three password rows (a label, an input and
 * a clear icon each), a tips line, the forgotten-password link and the title bar. inflate builds
 * the view tree with no parent, and the constructor then looks up every view by id once, so later
 * access needs no search. The title bar's four views are found inside the included toolbar view
 * through the nested Toolbar class, not from the screen root.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.mine.R;

/** Binding of R.layout.activity_change_password; ChangePasswordActivity binds it. */
public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvOldPassword;
    @NonNull
    public final EditText edtOldPassword;
    @NonNull
    public final ImageView ibCloseOld;
    @NonNull
    public final TextView tvNewPassword;
    @NonNull
    public final EditText edtNewPassword;
    @NonNull
    public final ImageView ibCloseNew;
    @NonNull
    public final TextView tvConfirmPassword;
    @NonNull
    public final EditText edtConfirmPassword;
    @NonNull
    public final ImageView ibCloseConfirm;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvForgetPassword;

    /** The screen's title bar (the included common_nav_tool): back, title and the submit text. */
    public static final class Toolbar {
        @NonNull
        public final ImageView btnBack;
        @NonNull
        public final TextView tvTitle;
        @NonNull
        public final TextView tvRight;
        @NonNull
        public final ImageView ivRight;

        /**
         * Searches only under the given view, so the ids resolve inside the included bar. tvRight
         * and ivRight come from tv_right_txt and iv_help, whose names differ from the fields.
         */
        public Toolbar(@NonNull View root) {
            btnBack = root.findViewById(R.id.iv_back);
            tvTitle = root.findViewById(R.id.tv_title);
            tvRight = root.findViewById(R.id.tv_right_txt);
            ivRight = root.findViewById(R.id.iv_help);
        }
    }

    public ActivityChangePasswordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // If the layout has no view with the toolbar id, findViewById returns null and the Toolbar
        // constructor throws NullPointerException on its first lookup.
        toolbar = new Toolbar(rootView.findViewById(R.id.toolbar));
        tvOldPassword = rootView.findViewById(R.id.tv_old_password);
        edtOldPassword = rootView.findViewById(R.id.edt_old_password);
        ibCloseOld = rootView.findViewById(R.id.ib_close_old);
        tvNewPassword = rootView.findViewById(R.id.tv_new_password);
        edtNewPassword = rootView.findViewById(R.id.edt_new_password);
        ibCloseNew = rootView.findViewById(R.id.ib_close_new);
        tvConfirmPassword = rootView.findViewById(R.id.tv_confirm_password);
        edtConfirmPassword = rootView.findViewById(R.id.edt_confirm_password);
        ibCloseConfirm = rootView.findViewById(R.id.ib_close_confirm);
        tvTips = rootView.findViewById(R.id.tv_tips);
        tvForgetPassword = rootView.findViewById(R.id.tv_forget_password);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not generated here. The root must be a
        // LinearLayout, or the cast throws ClassCastException.
        return new ActivityChangePasswordBinding((LinearLayout) inflater.inflate(R.layout.activity_change_password, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
