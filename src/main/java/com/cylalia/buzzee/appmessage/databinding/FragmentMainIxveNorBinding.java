/*
 * Abstract data-binding base for a main screen that combines a banner pager, a refresh layout, a
 * network-failure view and a back image with three nested binding objects. The concrete
 * FragmentMainIxveNorBindingImpl is built by inflate from R.layout.fragment_main_ixve_nor and
 * supplies every reference through the constructor, which just stores them.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.common.widget.NetworkFailedView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentMainIxveNorBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final ItemIxveNorEmptyViewBinding emptyViewBinding;

  @NonNull
  public final CommonToolIxveNorBinding commonTool;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final NetworkFailedView networkFailedView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewIxveNorMineItemBinding mineItemBinding;

  @NonNull
  public final BannerViewPager bannerPager;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * The nested bindings emptyViewBinding, commonTool and mineItemBinding arrive already built; the
   * constructor looks nothing up, so their child views are reached through those objects.
   */
  public FragmentMainIxveNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemIxveNorEmptyViewBinding emptyViewBinding, CommonToolIxveNorBinding commonTool,
      AppCompatImageView backImage, NetworkFailedView networkFailedView,
      SmartRefreshLayout refreshLayout, ViewIxveNorMineItemBinding mineItemBinding,
      BannerViewPager bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewBinding = emptyViewBinding;
    this.commonTool = commonTool;
    this.backImage = backImage;
    this.networkFailedView = networkFailedView;
    this.refreshLayout = refreshLayout;
    this.mineItemBinding = mineItemBinding;
    this.bannerPager = bannerPager;
  }

  @NonNull
  public static FragmentMainIxveNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must attach it.
    return new FragmentMainIxveNorBindingImpl(null, inflater.inflate(R.layout.fragment_main_ixve_nor, null, false));
  }
}
