package com.cylalia.buzzee.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource R.layout.bzz_expand_float_view_layout.
 */
public final class BzzExpandFloatViewLayoutBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
