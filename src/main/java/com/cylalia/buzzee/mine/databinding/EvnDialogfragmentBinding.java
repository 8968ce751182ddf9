package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.mine.widget.InfoEditLineView;

/**
 * Holds an icon and three InfoEditLineView rows. The rows share a type, so their constructor order
 * alone decides which field maps to which row.
 */
public final class EvnDialogfragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final InfoEditLineView firstInfoLine;

  @NonNull
  public final InfoEditLineView secondInfoLine;

  @NonNull
  public final InfoEditLineView thirdInfoLine;

  public EvnDialogfragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconImage, @NonNull InfoEditLineView firstInfoLine,
      @NonNull InfoEditLineView secondInfoLine, @NonNull InfoEditLineView thirdInfoLine) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstInfoLine = firstInfoLine;
    this.secondInfoLine = secondInfoLine;
    this.thirdInfoLine = thirdInfoLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
