package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.common.widget.NetworkFailedView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Data binding base for the main Vibes park fragment, holding two nested bindings plus its own
 * views.
 */
public abstract class FragmentMainIxveNorBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  /**
   * Binding for the empty-state layout, kept so its views are reachable without a second lookup.
   */
  @NonNull
  public final ItemIxveNorEmptyViewBinding emptyViewBinding;

  @NonNull
  public final CommonToolIxveNorBinding commonTool;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NetworkFailedView networkFailedView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding for the user's own item, shown apart from the banner pager.
   */
  @NonNull
  public final ViewIxveNorMineItemBinding selfItemView;

  @NonNull
  public final BannerViewPager viewPager;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * Arguments are stored as given; the two nested bindings are built before this constructor runs.
   */
  public FragmentMainIxveNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemIxveNorEmptyViewBinding emptyViewBinding, CommonToolIxveNorBinding commonTool,
      AppCompatImageView ivBack, NetworkFailedView networkFailedView,
      SmartRefreshLayout refreshLayout, ViewIxveNorMineItemBinding selfItemView,
      BannerViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewBinding = emptyViewBinding;
    this.commonTool = commonTool;
    this.ivBack = ivBack;
    this.networkFailedView = networkFailedView;
    this.refreshLayout = refreshLayout;
    this.selfItemView = selfItemView;
    this.viewPager = viewPager;
  }
}
