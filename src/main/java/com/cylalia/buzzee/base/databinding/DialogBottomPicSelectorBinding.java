package com.cylalia.buzzee.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource R.layout.dialog_bottom_pic_selector.
 */
public final class DialogBottomPicSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final AppCompatImageView albumIcon;

  @NonNull
  public final AppCompatTextView cameraText;

  @NonNull
  public final AppCompatTextView albumText;

  @NonNull
  public final AppCompatTextView cancelText;

  public DialogBottomPicSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraIcon, @NonNull AppCompatImageView albumIcon,
      @NonNull AppCompatTextView cameraText, @NonNull AppCompatTextView albumText,
      @NonNull AppCompatTextView cancelText) {
    // No bind method exists here, so callers pass every view already found; each is stored
    // unchanged for the dialog to wire up.
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.albumIcon = albumIcon;
    this.cameraText = cameraText;
    this.albumText = albumText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
