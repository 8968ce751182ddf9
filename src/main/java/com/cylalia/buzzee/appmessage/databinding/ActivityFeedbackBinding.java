/*
 * Binds the activity_feedback layout: an email label and edit field, two nested bindings for
 * report content and picture selection, a layout container, the navigation toolbar binding and a
 * submit TextView. inflate finds each child by ID and hands them to the constructor, which maps
 * its parameters onto fields with different names.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText edtEmail;

    @NonNull
    public final ViewReportContentBinding inContent;

    @NonNull
    public final ViewReportSelectorPicBinding inSelectPic;

    @NonNull
    public final CommonNavToolBinding toolbar;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView btnSubmit;

    /**
     * Parameter names do not match the fields they fill: titleText becomes tvEmail, contentEdit
     * becomes edtEmail, attachmentLayout becomes layout, navToolbar becomes toolbar and submitText
     * becomes btnSubmit.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull AppCompatEditText contentEdit,
            @NonNull ViewReportContentBinding reportContentBinding,
            @NonNull ViewReportSelectorPicBinding picSelectorBinding,
            @NonNull LinearLayout attachmentLayout, @NonNull NestedScrollView scrollView,
            @NonNull CommonNavToolBinding navToolbar, @NonNull TextView submitText) {
        this.rootView = rootView;
        this.tvEmail = titleText;
        this.edtEmail = contentEdit;
        this.inContent = reportContentBinding;
        this.inSelectPic = picSelectorBinding;
        this.layout = attachmentLayout;
        this.toolbar = navToolbar;
        this.btnSubmit = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_feedback, null, false);
        // The content and picture bindings come from their own bind methods on the included views
        // in_content and in_select_pic; the ID order here, from tv_email to btn_submit, must match
        // the constructor's parameter order.
        return new ActivityFeedbackBinding((LinearLayout) root, root.findViewById(R.id.tv_email),
                root.findViewById(R.id.edt_email), ViewReportContentBinding.bind(root.findViewById(R.id.in_content)),
                ViewReportSelectorPicBinding.bind(root.findViewById(R.id.in_select_pic)),
                root.findViewById(R.id.layout), root.findViewById(R.id.scroll_view),
                CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)), root.findViewById(R.id.btn_submit));
    }
}
