/*
 * Abstract data-binding base for a message screen: a toolbar held as a nested
 * CommonToolMessageBinding, a TabLayout, a FrameLayout container and a network-failure view.
 * inflate builds FragmentMainMessageBindingImpl from R.layout.fragment_main_message, which finds
 * the views and builds the toolbar binding before calling this constructor.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylalia.buzzee.appmessage.R;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.buzzee.common.widget.NetworkFailedView;

public abstract class FragmentMainMessageBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  /**
   * Set from bindCommonTool, which yields null when mapBindings finds no common_tool view.
   */
  @NonNull
  public final CommonToolMessageBinding commonTool;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final NetworkFailedView networkFailedView;

  @NonNull
  public final TabLayout tabLayout;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FragmentMainMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolMessageBinding commonTool, FrameLayout framelayout,
      NetworkFailedView networkFailedView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTool = commonTool;
    this.framelayout = framelayout;
    this.networkFailedView = networkFailedView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return new FragmentMainMessageBindingImpl(null, inflater.inflate(R.layout.fragment_main_message, null, false));
  }
}
