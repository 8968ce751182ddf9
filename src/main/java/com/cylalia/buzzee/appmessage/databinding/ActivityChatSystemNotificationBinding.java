package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.widget.NoDataEmptyView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * Only list, toolbar and title are exposed.
 */
public final class ActivityChatSystemNotificationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final CommonNavToolBinding navToolbar;

    @NonNull
    public final TextView titleText;

    /**
     * noDataView is accepted but not stored, so the empty view is not reachable here.
     */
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
