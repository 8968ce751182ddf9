package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomPrimaryGradientBtn;

/**
 * A view binding class for the layout resource R.layout.activity_crash.
 */
public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomPrimaryGradientBtn primaryBtn;

  @NonNull
  public final CustomPrimaryGradientBtn secondaryBtn;

  @NonNull
  public final TextView messageText;

  public ActivityCrashBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomPrimaryGradientBtn primaryBtn,
      @NonNull CustomPrimaryGradientBtn secondaryBtn, @NonNull TextView messageText) {
    // All four views are required and stored as-is; this class has no bind method, so callers
    // build it with already-found views.
    this.rootView = rootView;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
