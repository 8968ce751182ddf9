/*
 * Holds the birthday dialog's views: a dialog-style nav binding, the flPickerParent container and
 * three text views for day, month and year, under a LinearLayoutCompat root that getRoot returns.
 * Only a constructor builds it, so the views are found elsewhere and passed in, and each is stored
 * as given.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;

public final class DialogfragmentBirthdayBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * A CommonDialogNavToolBinding rather than the CommonNavToolBinding the activity bindings use;
     * its own views are reached through it.
     */
    @NonNull
    public final CommonDialogNavToolBinding commonNav;

    /**
     * A plain FrameLayout with no typed child here; any view added to it later is not reachable
     * through this binding.
     */
    @NonNull
    public final FrameLayout flPickerParent;

    @NonNull
    public final AppCompatTextView tvDayTxt;

    @NonNull
    public final AppCompatTextView tvMouthTxt;

    @NonNull
    public final AppCompatTextView tvYearTxt;

    public DialogfragmentBirthdayBinding(@NonNull LinearLayoutCompat rootView,
                                         @NonNull CommonDialogNavToolBinding commonNav,
                                         @NonNull FrameLayout flPickerParent,
                                         @NonNull AppCompatTextView tvDayTxt,
                                         @NonNull AppCompatTextView tvMouthTxt,
                                         @NonNull AppCompatTextView tvYearTxt) {
        this.rootView = rootView;
        this.commonNav = commonNav;
        this.flPickerParent = flPickerParent;
        this.tvDayTxt = tvDayTxt;
        this.tvMouthTxt = tvMouthTxt;
        this.tvYearTxt = tvYearTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
