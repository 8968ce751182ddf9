package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;
import com.cylalia.buzzee.common.widget.DrawableTextView;

/**
 * Holds the views of the location dialog, with a location text, a list and two labels.
 */
public final class DialogfragmentLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final DrawableTextView locationText;

  @NonNull
  public final CommonDialogNavToolBinding navToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Every argument is stored. firstLabel and secondLabel share a type, so passing them in the
   * wrong order still compiles.
   */
  public DialogfragmentLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrawableTextView locationText, @NonNull CommonDialogNavToolBinding navToolBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.navToolBar = navToolBar;
    this.recyclerView = recyclerView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
