/*
 * Binds the activity_chat_notification_details layout into fields for a network-failure view, a
 * no-data view, a RecyclerView, a SmartRefreshLayout and a nested CommonNavToolBinding. inflate
 * builds the layout with no parent, looks each child up by ID and passes them to the constructor
 * in one call; getRoot returns the LinearLayout root.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.appmessage.widget.NoDataEmptyView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.NetworkFailedView;
import com.cylalia.buzzee.common.widget.custom.CustomNetFailView;

public final class ActivityChatNotificationDetailsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomNetFailView netFailView;

    @NonNull
    public final NoDataEmptyView noDataView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final CommonNavToolBinding navToolbar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Views are taken positionally, with refreshLayout sixth and navToolbar last; inflate must
     * pass them in exactly this order.
     */
    public ActivityChatNotificationDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull CustomNetFailView netFailView,
            @NonNull NetworkFailedView networkFailedView,
            @NonNull NoDataEmptyView noDataView,
            @NonNull RecyclerView recyclerList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull CommonNavToolBinding navToolbar) {
        this.rootView = rootView;
        this.netFailView = netFailView;
        this.noDataView = noDataView;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.navToolbar = navToolbar;
    }

    @NonNull
    public static ActivityChatNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root view, which the
        // caller attaches later.
        View root = inflater.inflate(R.layout.activity_chat_notification_details, null, false);
        // IDs map to fields by position: fail_view goes to netFailView, notDataView to noDataView,
        // rv_list to recyclerList and sm_fresh to refreshLayout; the cast requires a LinearLayout
        // at the top of the layout.
        return new ActivityChatNotificationDetailsBinding((LinearLayout) root, root.findViewById(R.id.fail_view),
                root.findViewById(R.id.network_failed_view), root.findViewById(R.id.notDataView),
                root.findViewById(R.id.rv_list), root.findViewById(R.id.sm_fresh),
                CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
