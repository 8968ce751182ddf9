package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomPrimaryBtn;

/**
 * Views of the novice guide dialog: confirm button, title and body text.
 */
public final class CommonDialogVibesNoviceGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomPrimaryBtn confirmButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView bodyText;

    /**
     * All four arguments are non-null and become final fields.
     */
    public CommonDialogVibesNoviceGuideBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomPrimaryBtn confirmButton,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView bodyText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Returns rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
