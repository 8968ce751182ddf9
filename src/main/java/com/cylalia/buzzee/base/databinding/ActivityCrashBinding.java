/*
 * Holds the views of the activity_crash layout. inflate builds the layout, casts its root to
 * RelativeLayout, looks up the restart button, copy button and crash text by id, and hands all
 * four to the constructor; getRoot returns that root to be placed on screen.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomPrimaryGradientBtn;
import com.cylalia.buzzee.base.R;

/**
 * A view binding class for the layout resource R.layout.activity_crash.
 */
public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomPrimaryGradientBtn btnRestart;

  @NonNull
  public final CustomPrimaryGradientBtn btnCopy;

  @NonNull
  public final TextView tvCrash;

  public ActivityCrashBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomPrimaryGradientBtn btnRestart,
      @NonNull CustomPrimaryGradientBtn btnCopy, @NonNull TextView tvCrash) {
    // All four views are required and stored as-is; inflate finds them in activity_crash.
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.btnCopy = btnCopy;
    this.tvCrash = tvCrash;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToParent false, so the root comes back detached and
    // the caller must attach it.
    View root = inflater.inflate(R.layout.activity_crash, null, false);
    return new ActivityCrashBinding((RelativeLayout) root, root.findViewById(R.id.btn_restart),
        root.findViewById(R.id.btn_copy), root.findViewById(R.id.tv_crash));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
