/*
 * Abstract data-binding base for a header with a back image and a title text. A subclass
 * constructor passes up these views together with the binding component, the root and the local
 * field count. DEFAULT_VALUE is fixed at 0 in a static block.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }
}
