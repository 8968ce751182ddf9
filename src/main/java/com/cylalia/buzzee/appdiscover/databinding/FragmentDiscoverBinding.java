/*
 * Declares the data-binding base for the fragment_discover layout. It extends ViewDataBinding and
 * keeps public references to the refresh layout, scroll view, list, the fl_roll_top frame with its
 * iv_roll_top image, and an included empty-view binding. Its inflate builds
 * FragmentDiscoverBindingImpl, which locates those views and passes them up to this constructor.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import com.cylalia.buzzee.appdiscover.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  @NonNull
  public final ItemEmptyViewBinding emptyView;

  @NonNull
  public final FrameLayout rollTopLayout;

  @NonNull
  public final ImageView rollTopImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout freshLayout;

  static {
    DEFAULT_STATE = 0;
  }

  public FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEmptyViewBinding emptyView, FrameLayout rollTopLayout, ImageView rollTopImage,
      RecyclerView listView, NestedScrollView scrollView, SmartRefreshLayout freshLayout) {
    // _localFieldCount is the number of observable fields the ViewDataBinding tracks;
    // FragmentDiscoverBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rollTopLayout = rollTopLayout;
    this.rollTopImage = rollTopImage;
    this.listView = listView;
    this.scrollView = scrollView;
    this.freshLayout = freshLayout;
  }

  public static FragmentDiscoverBinding inflate(LayoutInflater inflater) {
    // The binding component is null and the layout is inflated with no parent. The root stays
    // detached until the caller attaches it, for example by returning it from onCreateView.
    return new FragmentDiscoverBindingImpl(null, inflater.inflate(R.layout.fragment_discover, null, false));
  }
}
