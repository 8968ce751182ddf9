/*
 * Inflates the activity_report_submit layout and gathers its views, including two nested bindings
 * for the in_content and in_select_pic children and the shared navigation toolbar. inflate is the
 * entry point: it builds the tree unattached, looks up each id and hands the results to the
 * constructor in parameter order. getRoot then exposes the outer LinearLayout.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.R;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityReportSubmitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final TextView tvChatHistory;

    @NonNull
    public final ViewReportContentBinding inContent;

    @NonNull
    public final ViewReportSelectorPicBinding inSelectPic;

    @NonNull
    public final RelativeLayout llChatHistory;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final CommonNavToolBinding toolbar;

    @NonNull
    public final TextView bntSubmit;

    @NonNull
    public final TextView tvSelectNum;

    /**
     * Every argument is stored unchanged. The order of these nine parameters is what inflate
     * relies on, so reordering them means reordering the call below as well.
     */
    public ActivityReportSubmitBinding(
            @NonNull LinearLayout llLayout,
            @NonNull TextView tvChatHistory,
            @NonNull ViewReportContentBinding inContent,
            @NonNull ViewReportSelectorPicBinding inSelectPic,
            @NonNull RelativeLayout llChatHistory,
            @NonNull LinearLayout llSubmit,
            @NonNull CommonNavToolBinding toolbar,
            @NonNull TextView bntSubmit,
            @NonNull TextView tvSelectNum) {
        this.llLayout = llLayout;
        this.tvChatHistory = tvChatHistory;
        this.inContent = inContent;
        this.inSelectPic = inSelectPic;
        this.llChatHistory = llChatHistory;
        this.llSubmit = llSubmit;
        this.toolbar = toolbar;
        this.bntSubmit = bntSubmit;
        this.tvSelectNum = tvSelectNum;
    }

    @NonNull
    public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_report_submit, null, false);
        // Each nested binding is built from the child view with the matching id: in_content feeds
        // ViewReportContentBinding.bind, in_select_pic feeds ViewReportSelectorPicBinding.bind,
        // and toolbar feeds CommonNavToolBinding.bind. The plain lookups are not null-checked, so
        // an id missing from the layout leaves a null field, or passes null into a nested bind.
        return new ActivityReportSubmitBinding((LinearLayout) root, root.findViewById(R.id.tv_chat_history),
                ViewReportContentBinding.bind(root.findViewById(R.id.in_content)),
                ViewReportSelectorPicBinding.bind(root.findViewById(R.id.in_select_pic)),
                root.findViewById(R.id.ll_chat_history), root.findViewById(R.id.ll_submit),
                CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)), root.findViewById(R.id.bnt_submit),
                root.findViewById(R.id.tv_select_num));
    }

    /**
     * Returns llLayout, the outermost layout, which callers attach as the screen's content view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return llLayout;
    }
}
