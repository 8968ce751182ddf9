/*
 * Holds typed references to the views of a picker layout under a LinearLayout root: an icon, two
 * WheelView fields, a unit label and a value label. There is no inflate or bind method, only a
 * constructor and getRoot, so a caller must find the views and pass them in itself.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

public final class ViewHeightMilePickerViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final WheelView heightWheel;

    @NonNull
    public final WheelView mileWheel;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Stores the given views as they are, with no lookup or type check, and getRoot later returns
     * the rootView given here.
     */
    public ViewHeightMilePickerViewBinding(@NonNull LinearLayout rootView,
                                           @NonNull AppCompatImageView iconImage,
                                           @NonNull WheelView heightWheel,
                                           @NonNull WheelView mileWheel,
                                           @NonNull LinearLayout pickerLayout,
                                           @NonNull TextView unitText,
                                           @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.heightWheel = heightWheel;
        this.mileWheel = mileWheel;
        this.unitText = unitText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
