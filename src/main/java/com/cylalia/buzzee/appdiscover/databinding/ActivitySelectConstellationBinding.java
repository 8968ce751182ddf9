/*
 * Keeps a root ConstraintLayout, a RecyclerView and a nested CommonNavToolBinding, all handed in
 * by whoever calls the constructor, which must already have found those views. getRoot returns the
 * ConstraintLayout given to the constructor.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivitySelectConstellationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView constellationList;

  @NonNull
  public final CommonNavToolBinding navToolbar;

  public ActivitySelectConstellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView constellationList, @NonNull CommonNavToolBinding navToolbar) {
    this.rootView = rootView;
    this.constellationList = constellationList;
    this.navToolbar = navToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
