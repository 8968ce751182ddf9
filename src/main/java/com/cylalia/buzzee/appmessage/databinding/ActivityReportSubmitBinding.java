package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * Groups the report submit screen's views, including two nested bindings for the content and
 * picture selector sections.
 */
public final class ActivityReportSubmitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Nested binding; reach its views through this object rather than through the root layout.
     */
    @NonNull
    public final ViewReportContentBinding contentBinding;

    @NonNull
    public final ViewReportSelectorPicBinding picSelectorBinding;

    @NonNull
    public final RelativeLayout selectorContainer;

    @NonNull
    public final LinearLayout submitLayout;

    @NonNull
    public final CommonNavToolBinding navTool;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView hintText;

    /**
     * Arguments map one-to-one onto fields of the same name; all must be non-null and are fixed
     * after construction.
     */
    public ActivityReportSubmitBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull ViewReportContentBinding contentBinding,
            @NonNull ViewReportSelectorPicBinding picSelectorBinding,
            @NonNull RelativeLayout selectorContainer,
            @NonNull LinearLayout submitLayout,
            @NonNull CommonNavToolBinding navTool,
            @NonNull TextView submitText,
            @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentBinding = contentBinding;
        this.picSelectorBinding = picSelectorBinding;
        this.selectorContainer = selectorContainer;
        this.submitLayout = submitLayout;
        this.navTool = navTool;
        this.submitText = submitText;
        this.hintText = hintText;
    }

    /**
     * Returns rootLayout, the outermost layout, which callers attach as the screen's content view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
