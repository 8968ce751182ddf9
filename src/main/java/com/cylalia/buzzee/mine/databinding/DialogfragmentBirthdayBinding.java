package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;

public final class DialogfragmentBirthdayBinding implements ViewBinding {
    /**
     * Root of the birthday picker dialog.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * The dialog's own navigation bar binding, a different type from the page bar.
     */
    @NonNull
    public final CommonDialogNavToolBinding commonDialogNavTool;

    /**
     * The container that holds the date picker. The picker is not one of the fields here.
     */
    @NonNull
    public final FrameLayout pickerContainer;

    /**
     * Year, month and day each have their own text view.
     */
    @NonNull
    public final AppCompatTextView yearText;

    @NonNull
    public final AppCompatTextView monthText;

    @NonNull
    public final AppCompatTextView dayText;

    /**
     * Stores six references, with no inflation.
     */
    public DialogfragmentBirthdayBinding(@NonNull LinearLayoutCompat rootView,
                                         @NonNull CommonDialogNavToolBinding commonDialogNavTool,
                                         @NonNull FrameLayout pickerContainer,
                                         @NonNull AppCompatTextView yearText,
                                         @NonNull AppCompatTextView monthText,
                                         @NonNull AppCompatTextView dayText) {
        this.rootView = rootView;
        this.commonDialogNavTool = commonDialogNavTool;
        this.pickerContainer = pickerContainer;
        this.yearText = yearText;
        this.monthText = monthText;
        this.dayText = dayText;
    }

    /**
     * Returns the LinearLayoutCompat root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
