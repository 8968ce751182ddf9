/*
 * A view binding holding no view references; its getRoot method always returns null.
 */
package com.evrano.moment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemUserMomentEmptyViewBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
