/*
 * Binds the activity_customer_service_chat layout: a RelativeLayout root, a RecyclerView under
 * rv_list, a tip TextView under tv_tip, and a ViewFeedbackToolBinding for the toolbar. inflate
 * builds the toolbar binding by hand from views found inside the toolbar and then passes
 * everything to the constructor.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
     * The RecyclerView comes before the toolbar binding in the parameters, though the fields
     * declare it after.
     */
    public ActivityCustomerServiceChatBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerList,
            @NonNull ViewFeedbackToolBinding feedbackToolbar, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.feedbackToolbar = feedbackToolbar;
        this.recyclerList = recyclerList;
        this.tipText = tipText;
    }

    @NonNull
    public static ActivityCustomerServiceChatBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(com.cylalia.buzzee.appmessage.R.layout.activity_customer_service_chat, null, false);
        // Lookups for the toolbar's children run on bar, not root, so they search only that
        // subtree; bar itself must be a LinearLayout for the cast below.
        View bar = root.findViewById(com.cylalia.buzzee.appmessage.R.id.toolbar);
        // ViewFeedbackToolBinding is built through its constructor, with the six child views
        // passed positionally in this order: iv_avatar, iv_back, ll_title, ll_feedback_content,
        // tv_feedback_unread, tv_title.
        ViewFeedbackToolBinding toolbar = new ViewFeedbackToolBinding((android.widget.LinearLayout) bar,
                bar.findViewById(com.cylalia.buzzee.appmessage.R.id.iv_avatar), bar.findViewById(com.cylalia.buzzee.appmessage.R.id.iv_back),
                bar.findViewById(com.cylalia.buzzee.appmessage.R.id.ll_title), bar.findViewById(com.cylalia.buzzee.appmessage.R.id.ll_feedback_content),
                bar.findViewById(com.cylalia.buzzee.appmessage.R.id.tv_feedback_unread), bar.findViewById(com.cylalia.buzzee.appmessage.R.id.tv_title));
        return new ActivityCustomerServiceChatBinding((RelativeLayout) root, root.findViewById(com.cylalia.buzzee.appmessage.R.id.rv_list),
                toolbar, root.findViewById(com.cylalia.buzzee.appmessage.R.id.tv_tip));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
