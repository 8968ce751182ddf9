package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * Report content and picture selector are nested bindings, so their child views are reached
 * through them.
 */
public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText contentEdit;

    @NonNull
    public final ViewReportContentBinding reportContentBinding;

    @NonNull
    public final ViewReportSelectorPicBinding picSelectorBinding;

    @NonNull
    public final CommonNavToolBinding navToolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout attachmentLayout;

    @NonNull
    public final TextView submitText;

    /**
     * scrollView is accepted but not stored, so no field exposes it.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull AppCompatEditText contentEdit,
            @NonNull ViewReportContentBinding reportContentBinding,
            @NonNull ViewReportSelectorPicBinding picSelectorBinding,
            @NonNull LinearLayout attachmentLayout, @NonNull NestedScrollView scrollView,
            @NonNull CommonNavToolBinding navToolbar, @NonNull TextView submitText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentEdit = contentEdit;
        this.reportContentBinding = reportContentBinding;
        this.picSelectorBinding = picSelectorBinding;
        this.attachmentLayout = attachmentLayout;
        this.navToolbar = navToolbar;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
