package com.cylalia.buzzee.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource R.layout.adapter_pic_selector_with_picture_item.
 */
public final class AdapterPicSelectorWithPictureItemBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
