/*
 * Holds typed references to the views of the layout_comment_message layout: the ConstraintLayout
 * root, the navigation toolbar binding, dtvEmpty, rvSm and smFresh. inflate creates the layout
 * with no parent and looks up each child by id. It wraps the common_nav view with
 * CommonNavToolBinding.bind, so that view's inner views are reached through commonNav.
 */
package com.evrano.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.DrawableTextView;
import com.evrano.moment.R;

public final class LayoutCommentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonNavToolBinding commonNav;

  @NonNull
  public final DrawableTextView dtvEmpty;

  @NonNull
  public final RecyclerView rvSm;

  @NonNull
  public final SmartRefreshLayout smFresh;

  public LayoutCommentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonNavToolBinding commonNav, @NonNull DrawableTextView dtvEmpty,
      @NonNull RecyclerView rvSm, @NonNull SmartRefreshLayout smFresh) {
    this.rootLayout = rootView;
    this.commonNav = commonNav;
    this.dtvEmpty = dtvEmpty;
    this.rvSm = rvSm;
    this.smFresh = smFresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutCommentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout params are not resolved against a container
    // and the caller attaches getRoot() itself.
    View root = inflater.inflate(R.layout.layout_comment_message, null, false);
    return new LayoutCommentMessageBinding((ConstraintLayout) root,
        CommonNavToolBinding.bind(root.findViewById(R.id.common_nav)), root.findViewById(R.id.dtv_empty),
        root.findViewById(R.id.rv_sm), root.findViewById(R.id.sm_fresh));
  }
}
