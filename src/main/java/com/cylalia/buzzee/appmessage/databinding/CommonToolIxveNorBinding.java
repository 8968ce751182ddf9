/*
 * Holds direct references to the views of a toolbar layout whose root is a ConstraintLayout: a
 * toy-link entrance button and two image views, filter and title. The constructor only stores what
 * it is given and does no lookup, so callers must find the views themselves and pass them in the
 * declared parameter order.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.widget.ToyLinkEntranceView;

public final class CommonToolIxveNorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToyLinkEntranceView toyLinkButton;

  @NonNull
  public final AppCompatImageView filterButton;

  @NonNull
  public final AppCompatImageView titleView;

  /**
   * filterButton and titleView share a type, so swapping them at a call site still compiles.
   */
  public CommonToolIxveNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToyLinkEntranceView toyLinkButton, @NonNull AppCompatImageView filterButton,
      @NonNull View titleBackgroundView, @NonNull AppCompatImageView titleView) {
    this.rootView = rootView;
    this.toyLinkButton = toyLinkButton;
    this.filterButton = filterButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout handed to the constructor, the view a caller attaches to a
    // parent.
    return rootView;
  }
}
