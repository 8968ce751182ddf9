/*
 * Holds final references to the notifications screen's views: a LinearLayout root, a
 * network-failure view, a no-data view, a RecyclerView, a SmartRefreshLayout and a nested
 * CommonNavToolBinding. Instances come from the public constructor alone, so the caller must
 * inflate the layout and look up each view itself; getRoot returns the root passed in.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.appmessage.widget.NoDataEmptyView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.custom.CustomNetFailView;

public final class ActivityChatNotificationsBinding implements ViewBinding {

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
     * Arguments are positional, with refreshLayout fifth and navToolbar last; each is stored as
     * given, with no lookups or null checks.
     */
    public ActivityChatNotificationsBinding(@NonNull LinearLayout rootView,
            @NonNull CustomNetFailView netFailView,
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
