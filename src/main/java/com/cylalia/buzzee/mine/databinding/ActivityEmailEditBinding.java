/*
 * Binds the email-edit layout: inflate inflates it detached, finds the five children by id with
 * findViewById and passes them to the constructor, which keeps each one in a final field. The root
 * cast requires a ConstraintLayout at the top of the layout, and the common_nav view is wrapped in
 * a CommonNavToolBinding.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.mine.R;

import com.cylalia.base.widget.CustomPrimaryGradientBtn;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * 绑定邮箱修改页面
 */
public final class ActivityEmailEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomPrimaryGradientBtn saveButton;

    /**
     * A nested binding, so the nav bar's own views are reached through it rather than from this
     * class.
     */
    @NonNull
    public final CommonNavToolBinding commonNavTool;

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final AppCompatTextView emailHintText;

    @NonNull
    public final TextView emailTipText;

    public ActivityEmailEditBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull CustomPrimaryGradientBtn saveButton,
                                    @NonNull CommonNavToolBinding commonNavTool,
                                    @NonNull AppCompatEditText emailInput,
                                    @NonNull AppCompatTextView emailHintText,
                                    @NonNull TextView emailTipText) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.commonNavTool = commonNavTool;
        this.emailInput = emailInput;
        this.emailHintText = emailHintText;
        this.emailTipText = emailTipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the returned root is unattached until the caller
        // adds getRoot.
        View v = inflater.inflate(R.layout.activity_email_edit, null, false);
        // Arguments are matched by position, and the last two are both text views, so swapping
        // their ids would still compile; an id the layout lacks gives null from findViewById.
        return new ActivityEmailEditBinding((ConstraintLayout) v, v.findViewById(R.id.btn_send_email),
                CommonNavToolBinding.bind(v.findViewById(R.id.common_nav)), v.findViewById(R.id.et_email),
                v.findViewById(R.id.tv_email_error), v.findViewById(R.id.tv_email_title));
    }
}
