/*
 * Wraps three views of a dialog layout in typed final fields: the LinearLayoutCompat root, the
 * nested CommonDialogNavToolBinding for the shared navigation bar, and a FrameLayout container. No
 * bind or inflate method is declared here, so callers must find the views themselves and pass them
 * to the constructor, and getRoot returns the stored root.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;

public final class DialogfragmentHeightBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CommonDialogNavToolBinding commonNav;

  @NonNull
  public final FrameLayout flHeightParent;

  public DialogfragmentHeightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonDialogNavToolBinding commonNav, @NonNull FrameLayout flHeightParent) {
    this.rootView = rootView;
    this.commonNav = commonNav;
    this.flHeightParent = flHeightParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
