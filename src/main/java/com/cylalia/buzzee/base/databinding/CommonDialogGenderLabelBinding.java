package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.common.widget.custom.BaseRecyclerView;

/**
 * A view binding class for the layout resource R.layout.common_dialog_gender_label.
 */
public final class CommonDialogGenderLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final BaseRecyclerView genderList;

  @NonNull
  public final AppCompatTextView maleText;

  @NonNull
  public final AppCompatTextView femaleText;

  public CommonDialogGenderLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull BaseRecyclerView genderList,
      @NonNull AppCompatTextView maleText, @NonNull AppCompatTextView femaleText) {
    // No bind method exists here, so every view must be found by the caller and passed in
    // non-null.
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.genderList = genderList;
    this.maleText = maleText;
    this.femaleText = femaleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
