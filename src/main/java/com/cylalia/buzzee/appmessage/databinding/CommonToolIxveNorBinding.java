package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.widget.ToyLinkEntranceView;

/**
 * View binding for the Vibes park toolbar; the title background view is accepted but not kept.
 */
public final class CommonToolIxveNorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToyLinkEntranceView toyLinkEntranceView;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  /**
   * leftImage and rightImage share a type, so swapping them at a call site still compiles.
   */
  public CommonToolIxveNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToyLinkEntranceView toyLinkEntranceView, @NonNull AppCompatImageView leftImage,
      @NonNull View titleBackgroundView, @NonNull AppCompatImageView rightImage) {
    this.rootView = rootView;
    this.toyLinkEntranceView = toyLinkEntranceView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
