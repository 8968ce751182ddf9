/*
 * Holds a RelativeLayout root and its RecyclerView item list, both passed to the constructor. The
 * class looks up no views itself, and getRoot returns the stored root.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MorePupupWindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  public MorePupupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
