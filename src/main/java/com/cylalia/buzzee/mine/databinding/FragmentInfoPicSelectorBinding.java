package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a title, a list and a hint text for the picture selector step.
 */
public final class FragmentInfoPicSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView hintText;

  public FragmentInfoPicSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
