package com.cylalia.buzzee.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource R.layout.dialog_bottom_edit_info_photos_click.
 */
public final class DialogBottomEditInfoPhotosClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView option1Text;

  @NonNull
  public final AppCompatTextView option2Text;

  @NonNull
  public final AppCompatTextView option3Text;

  @NonNull
  public final AppCompatTextView option4Text;

  @NonNull
  public final AppCompatTextView option5Text;

  public DialogBottomEditInfoPhotosClickBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView option1Text, @NonNull AppCompatTextView option2Text,
      @NonNull AppCompatTextView option3Text, @NonNull AppCompatTextView option4Text,
      @NonNull AppCompatTextView option5Text) {
    // No bind method exists here, so all five option views must be found by the caller and passed
    // in non-null; they are stored unchanged.
    this.rootView = rootView;
    this.option1Text = option1Text;
    this.option2Text = option2Text;
    this.option3Text = option3Text;
    this.option4Text = option4Text;
    this.option5Text = option5Text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
