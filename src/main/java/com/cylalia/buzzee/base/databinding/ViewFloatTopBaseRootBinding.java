/*
 * A ViewBinding that declares no view fields and whose getRoot returns null.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFloatTopBaseRootBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
