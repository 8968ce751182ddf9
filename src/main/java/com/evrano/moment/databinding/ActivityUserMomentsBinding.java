/*
 * Holds typed references to the views of the activity_user_moments layout: the root LinearLayout,
 * the toolbar binding, the rv_list RecyclerView and the sm_fresh SmartRefreshLayout. inflate
 * creates the layout with no parent and finds each child by id.
 */
package com.evrano.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.evrano.moment.R;

public final class ActivityUserMomentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonNavToolBinding toolbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smFresh;

  public ActivityUserMomentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView container,
      @NonNull SmartRefreshLayout smFresh, @NonNull CommonNavToolBinding toolbar) {
    // rootLayout is the inflated root itself, which getRoot returns.
    this.rootLayout = rootView;
    this.rvList = rvList;
    this.smFresh = smFresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches getRoot(). Arguments must follow the
    // constructor order: list, container, refresh layout, then the toolbar, which is wrapped by
    // CommonNavToolBinding.bind.
    View root = inflater.inflate(R.layout.activity_user_moments, null, false);
    return new ActivityUserMomentsBinding((LinearLayout) root, root.findViewById(R.id.rv_list),
        root.findViewById(R.id.container), root.findViewById(R.id.sm_fresh),
        CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)));
  }
}
