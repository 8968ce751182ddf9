/*
 * A ViewBinding with no view fields whose getRoot returns null.
 */
package com.cylalia.buzzee.apphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHomeBottomItemBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }

}
