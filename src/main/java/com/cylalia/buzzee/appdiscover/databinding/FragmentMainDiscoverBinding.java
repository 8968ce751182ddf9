/*
 * Declares the data-binding base for fragment_main_discover. It extends ViewDataBinding and keeps
 * public references to a nested CommonToolDiscoverBinding, a NetworkFailedView, a TabLayout and a
 * ViewPager2. All of these are supplied by the subclass that inflate constructs.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.common.widget.NetworkFailedView;

public abstract class FragmentMainDiscoverBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  @NonNull
  public final CommonToolDiscoverBinding commonTool;

  @NonNull
  public final NetworkFailedView networkFailedView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  static {
    DEFAULT_STATE = 0;
  }

  public FragmentMainDiscoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonToolDiscoverBinding commonTool,
      NetworkFailedView networkFailedView, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTool = commonTool;
    this.networkFailedView = networkFailedView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds FragmentMainDiscoverBindingImpl with a null binding component over the layout
    // inflated without a parent, so the caller must attach the returned root.
    return new FragmentMainDiscoverBindingImpl(null, inflater.inflate(R.layout.fragment_main_discover, null, false));
  }
}
