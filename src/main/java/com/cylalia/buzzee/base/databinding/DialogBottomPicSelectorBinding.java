/*
 * Holds views of dialog_bottom_pic_selector. inflate builds the layout detached, finds the camera
 * and photo icons, their labels and the title by id, and passes them with the ConstraintLayout
 * root to the constructor. getRoot returns that root.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.R;

/**
 * A view binding class for the layout resource R.layout.dialog_bottom_pic_selector.
 */
public final class DialogBottomPicSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvPhoto;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments follow the order in which the fields are declared, icons before texts, matching how
   * inflate passes them.
   */
  public DialogBottomPicSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvPhoto,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivPhoto = ivPhoto;
    this.tvCamera = tvCamera;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBottomPicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_bottom_pic_selector, null, false);
    // Each findViewById result is passed straight through. Its type is inferred from the
    // constructor parameter, so a view of another type fails with ClassCastException here.
    return new DialogBottomPicSelectorBinding((ConstraintLayout) root, root.findViewById(R.id.iv_camera),
        root.findViewById(R.id.iv_photo), root.findViewById(R.id.tv_camera), root.findViewById(R.id.tv_photo),
        root.findViewById(R.id.tv_title));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
