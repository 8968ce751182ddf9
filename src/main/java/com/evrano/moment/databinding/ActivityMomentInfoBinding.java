package com.evrano.moment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrano.moment.view.MomentView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * Holds the views of the moment detail screen.
 */
public final class ActivityMomentInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonNavToolBinding commonNavTool;

  @NonNull
  public final MomentView momentView;

  /**
   * Argument order differs from field order, so callers must pass root, moment view, then toolbar.
   */
  public ActivityMomentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MomentView momentView, @NonNull CommonNavToolBinding commonNavTool) {
    this.rootLayout = rootView;
    this.momentView = momentView;
    this.commonNavTool = commonNavTool;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the LinearLayout passed as rootView.
    return rootLayout;
  }
}
