/*
 * Holds typed references to the views of the fragment_main_moment layout: the ConstraintLayout
 * root, the share button, the iv_to_top image, the empty-state helper, the network failure view,
 * the RecyclerView and the SmartRefreshLayout. inflate creates the layout without a parent and
 * finds each child by id. It binds the empty_view child with LayoutHelperEmptyBinding, so
 * emptyHelper's views live inside that child.
 */
package com.evrano.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrano.moment.view.MomentShareButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.common.widget.NetworkFailedView;
import com.evrano.moment.R;

public final class FragmentMainMomentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LayoutHelperEmptyBinding emptyHelper;

  @NonNull
  public final NetworkFailedView networkFailedView;

  @NonNull
  public final MomentShareButton shareButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMainMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MomentShareButton shareButton, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView, @NonNull View emptyView,
      @NonNull LayoutHelperEmptyBinding emptyHelper, @NonNull NetworkFailedView networkFailedView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    // The rootLayout field is assigned from rootView, the first argument; inflate passes the same
    // root for both ConstraintLayout parameters.
    this.rootLayout = rootView;
    this.shareButton = shareButton;
    this.imageView = imageView;
    this.emptyHelper = emptyHelper;
    this.networkFailedView = networkFailedView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMainMomentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_main_moment, null, false);
    // Looked up once because it is both passed to the constructor and given to
    // LayoutHelperEmptyBinding.bind. bind casts it to LinearLayoutCompat, so any other view type
    // there throws ClassCastException.
    View emptyView = root.findViewById(R.id.empty_view);
    return new FragmentMainMomentBinding((ConstraintLayout) root, root.findViewById(R.id.btn_moment_share),
        (ConstraintLayout) root, root.findViewById(R.id.iv_to_top), emptyView,
        LayoutHelperEmptyBinding.bind(emptyView), root.findViewById(R.id.network_failed_view),
        root.findViewById(R.id.rv_moment), root.findViewById(R.id.refresh_layout));
  }
}
