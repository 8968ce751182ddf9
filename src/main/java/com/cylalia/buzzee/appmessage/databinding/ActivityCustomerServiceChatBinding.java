package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Field order and constructor order differ; the list comes before the toolbar binding in the
 * signature.
 */
public final class ActivityCustomerServiceChatBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ViewFeedbackToolBinding feedbackToolbar;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView tipText;

    /**
     * Arguments are root, list, toolbar binding, tip text in that order.
     */
    public ActivityCustomerServiceChatBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerList,
            @NonNull ViewFeedbackToolBinding feedbackToolbar, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.feedbackToolbar = feedbackToolbar;
        this.recyclerList = recyclerList;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
