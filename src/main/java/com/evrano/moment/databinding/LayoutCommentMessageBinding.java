package com.evrano.moment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.DrawableTextView;

/**
 * Holds the views of the comment message list.
 */
public final class LayoutCommentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonNavToolBinding commonNavTool;

  @NonNull
  public final DrawableTextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Arguments are stored one to one, in this order, with rootView becoming rootLayout.
   */
  public LayoutCommentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonNavToolBinding commonNavTool, @NonNull DrawableTextView textView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootView;
    this.commonNavTool = commonNavTool;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed as rootView.
    return rootLayout;
  }
}
