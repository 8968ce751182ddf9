/*
 * Inflates the activity_report_success layout and keeps its navigation toolbar binding and three
 * texts. inflate builds the tree unattached, finds each view by id and passes the views in
 * constructor order. getRoot returns the RelativeLayout root.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.cylalia.buzzee.appmessage.R;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityReportSuccessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CommonNavToolBinding navTool;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    /**
     * iconImage, found under iv_report_success, is a required argument but is not kept, so only
     * the root, toolbar and texts stay reachable.
     */
    public ActivityReportSuccessBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull CommonNavToolBinding navTool,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.navTool = navTool;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @NonNull
    public static ActivityReportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_report_success, null, false);
        // Ids map to fields by position: tv_report_user becomes titleText, tv_report_block_user
        // becomes messageText and tv_report_again becomes actionText. None of these lookups is
        // null-checked.
        return new ActivityReportSuccessBinding((RelativeLayout) root, root.findViewById(R.id.iv_report_success),
                CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)), root.findViewById(R.id.tv_report_user),
                root.findViewById(R.id.tv_report_block_user), root.findViewById(R.id.tv_report_again));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
