/*
 * Holds typed references to the views of the activity_moment_info layout: the root LinearLayout,
 * the MomentView and the shared navigation toolbar binding. inflate creates the layout with no
 * parent, looks up each child by id and wraps the toolbar view with CommonNavToolBinding.bind.
 */
package com.evrano.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrano.moment.view.MomentView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.evrano.moment.R;

public final class ActivityMomentInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonNavToolBinding toolbar;

  @NonNull
  public final MomentView momentView;

  public ActivityMomentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MomentView momentView, @NonNull CommonNavToolBinding commonNavTool) {
    this.rootLayout = rootView;
    this.momentView = momentView;
    this.toolbar = commonNavTool;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMomentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout params are not resolved against a container
    // and the caller attaches getRoot() itself.
    View root = inflater.inflate(R.layout.activity_moment_info, null, false);
    return new ActivityMomentInfoBinding((LinearLayout) root, root.findViewById(R.id.moment_view),
        CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)));
  }
}
