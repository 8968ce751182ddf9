/*
 * Binds the activity_chat_system_notification layout: a LinearLayout root, a RecyclerView under
 * rv_list, a nested CommonNavToolBinding built from the toolbar view, and the title TextView under
 * tv_notification_title. inflate does the lookups and calls the constructor, referring to R by its
 * full package name instead of an import.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.widget.NoDataEmptyView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityChatSystemNotificationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final CommonNavToolBinding navToolbar;

    @NonNull
    public final TextView titleText;

    public ActivityChatSystemNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull NoDataEmptyView noDataView,
            @NonNull RecyclerView recyclerList,
            @NonNull CommonNavToolBinding navToolbar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.navToolbar = navToolbar;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityChatSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached; the caller attaches the view from
        // getRoot.
        View root = inflater.inflate(com.cylalia.buzzee.appmessage.R.layout.activity_chat_system_notification, null, false);
        // Order matters: the empty_view lookup fills the NoDataEmptyView parameter, rv_list the
        // RecyclerView, the toolbar binding comes third and the title text last.
        return new ActivityChatSystemNotificationBinding((LinearLayout) root,
                root.findViewById(com.cylalia.buzzee.appmessage.R.id.empty_view), root.findViewById(com.cylalia.buzzee.appmessage.R.id.rv_list),
                CommonNavToolBinding.bind(root.findViewById(com.cylalia.buzzee.appmessage.R.id.toolbar)),
                root.findViewById(com.cylalia.buzzee.appmessage.R.id.tv_notification_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
