/*
 * Holds the views of the main activity layout: the ConstraintLayout root, which getRoot returns,
 * and the bottom navigation view that MainActivity drives.
 */
package com.cylalia.buzzee.apphome.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.apphome.ui.homebottomview.MainBottomNavView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MainBottomNavView bottomNav;

  /**
   * MainActivity.createBinding calls this after finding each child view, so every argument is
   * non-null.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MainBottomNavView bottomNav, @NonNull FrameLayout bottomView,
      @NonNull FrameLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.bottomNav = bottomNav;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

}
