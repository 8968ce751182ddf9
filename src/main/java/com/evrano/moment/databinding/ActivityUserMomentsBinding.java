package com.evrano.moment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * Holds the views of a user's moment list.
 */
public final class ActivityUserMomentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonNavToolBinding commonNavTool;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The container argument is accepted but not stored, so callers still pass it in this position.
   */
  public ActivityUserMomentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView container,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonNavToolBinding commonNavTool) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.commonNavTool = commonNavTool;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout given as rootView.
    return rootLayout;
  }
}
