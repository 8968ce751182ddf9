/*
 * Keeps a ConstraintLayout root and three AppCompatImageView children supplied by the caller, who
 * must already have found them. FragmentMainDiscoverBinding exposes an instance of this class as
 * commonTool, and getRoot returns the ConstraintLayout from the constructor.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonToolDiscoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatImageView titleView;

  public CommonToolDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterButton, @NonNull AppCompatImageView searchButton,
      @NonNull AppCompatImageView titleView, @NonNull View spareView) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.searchButton = searchButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
