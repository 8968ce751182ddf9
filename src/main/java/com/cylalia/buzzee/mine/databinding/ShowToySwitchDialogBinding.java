/*
 * Wraps the show-toy choice sheet's root and its on, off and cancel texts. bind takes an already
 * inflated view and finds each child by id, but nothing tests the results. A missing id therefore
 * leaves that field null instead of failing at bind time.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.mine.R;

/**
 * The bottom sheet that turns showing my toys on or off: the on, off and cancel choices.
 */
public final class ShowToySwitchDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvOn;

    @NonNull
    public final AppCompatTextView tvOff;

    @NonNull
    public final AppCompatTextView tvCancel;

    public ShowToySwitchDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvOn,
                                      @NonNull AppCompatTextView tvOff, @NonNull AppCompatTextView tvCancel) {
        this.rootView = rootView;
        this.tvOn = tvOn;
        this.tvOff = tvOff;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowToySwitchDialogBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws. The arguments follow the
        // constructor's order: on, off, then cancel.
        return new ShowToySwitchDialogBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_on),
                rootView.findViewById(R.id.tv_off), rootView.findViewById(R.id.tv_cancel));
    }
}
