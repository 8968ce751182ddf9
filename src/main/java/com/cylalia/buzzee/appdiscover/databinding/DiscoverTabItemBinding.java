/*
 * Implements ViewBinding with no fields or views, and its getRoot returns null.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiscoverTabItemBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
