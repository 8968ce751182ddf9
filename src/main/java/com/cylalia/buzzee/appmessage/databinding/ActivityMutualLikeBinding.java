/*
 * Binds the activity_mutual_like layout: a LinearLayoutCompat root, a back icon, a RecyclerView
 * under rv_list, a SmartRefreshLayout under sm_fresh and the navigation toolbar binding. inflate
 * binds the toolbar first so it can take the back icon from it, then passes everything to the
 * constructor.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityMutualLikeBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final CommonNavToolBinding navToolbar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivityMutualLikeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView backIcon,
            @NonNull RecyclerView recyclerList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull CommonNavToolBinding navToolbar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.navToolbar = navToolbar;
    }

    @NonNull
    public static ActivityMutualLikeBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_mutual_like, null, false);
        // The toolbar must be bound before the constructor call because backIcon is read from it;
        // backIcon is therefore the same view object as navToolbar.backIcon, not a separate
        // lookup.
        CommonNavToolBinding toolbar = CommonNavToolBinding.bind(root.findViewById(R.id.toolbar));
        // The cast requires a LinearLayoutCompat at the top of the layout.
        return new ActivityMutualLikeBinding((LinearLayoutCompat) root, toolbar.backIcon,
                root.findViewById(R.id.rv_list), root.findViewById(R.id.sm_fresh), toolbar);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
