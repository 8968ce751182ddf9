package com.cylalia.buzzee.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource R.layout.activity_picture_preview.
 */
public final class ActivityPicturePreviewBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
