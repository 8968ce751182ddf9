package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.common.widget.custom.BaseRecyclerView;

/**
 * Holds the root and four child views of the constellations dialog, all fixed at construction.
 */
public final class DialogConstellationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView constellationList;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelView;

  /**
   * The icon comes before the list and the label before the content text, unlike the field order,
   * so callers must match this parameter order.
   */
  public DialogConstellationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull BaseRecyclerView constellationList,
      @NonNull TextView labelView, @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.constellationList = constellationList;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
