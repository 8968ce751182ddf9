package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomPrimaryBtn;

/**
 * Views of the screened dialog: a confirm button, three row layouts and four texts.
 */
public final class CommonDialogVibesScreenedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomPrimaryBtn confirmButton;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * There are four texts but only three rows, so fourthText has no row of its own here.
     */
    @NonNull
    public final AppCompatTextView fourthText;

    /**
     * The order of the arguments fixes the field mapping; callers must pass rows and texts in
     * first-to-fourth order.
     */
    public CommonDialogVibesScreenedBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomPrimaryBtn confirmButton,
            @NonNull RelativeLayout firstRow,
            @NonNull RelativeLayout secondRow,
            @NonNull RelativeLayout thirdRow,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Returns the outer linear layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
