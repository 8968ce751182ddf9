/*
 * Binds the delete-account layout: inflate inflates R.layout.activity_delete_account with no
 * parent, looks up six children by id and hands them to the constructor, which keeps each in a
 * final field. The root is cast to LinearLayout, so the layout's top element must be one. The
 * toolbar view is wrapped in its own CommonNavToolBinding.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.view.EditTextEventClash;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.mine.R;

/**
 * 删除账号确认页
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * EditTextEventClash is a project widget; the binding only stores the reference found in
     * inflate.
     */
    @NonNull
    public final EditTextEventClash reasonInput;

    @NonNull
    public final RecyclerView reasonList;

    @NonNull
    public final CommonNavToolBinding commonNavTool;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView tipText;

    public ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView titleText,
                                        @NonNull EditTextEventClash reasonInput,
                                        @NonNull RecyclerView reasonList,
                                        @NonNull CommonNavToolBinding commonNavTool,
                                        @NonNull TextView submitText,
                                        @NonNull TextView tipText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.reasonInput = reasonInput;
        this.reasonList = reasonList;
        this.commonNavTool = commonNavTool;
        this.submitText = submitText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root itself, unattached; the
        // caller adds getRoot to a window or container later.
        View root = inflater.inflate(R.layout.activity_delete_account, null, false);
        // Arguments are matched to constructor parameters by position, and the generic
        // findViewById result is cast to each parameter's type at this call, so a layout view of a
        // different class under one of these ids throws ClassCastException here; an id absent from
        // the layout yields null instead.
        return new ActivityDeleteAccountBinding((LinearLayout) root, root.findViewById(R.id.tv_delete),
                root.findViewById(R.id.edt_content), root.findViewById(R.id.rv_list),
                CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)), root.findViewById(R.id.tv_content_num),
                root.findViewById(R.id.tv_tips));
    }
}
