/*
 * Declares no view fields and no bind method, and getRoot returns null.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewMessageUnReadBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
