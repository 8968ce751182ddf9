/*
 * Binds the say-hi popup layout. inflate builds it with no parent and hands the constructor the
 * root, the iv_close image and the tv_value text, which it keeps as rootView, ivClose and tvValue.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.R;

public final class SayHiPoppuWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvValue;

  public SayHiPoppuWindowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView messageText, @NonNull View viewArrow) {
    this.rootView = rootView;
    this.ivClose = iconImage;
    this.tvValue = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SayHiPoppuWindowBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.say_hi_poppu_window, null, false);
    // The same root is passed three times, as rootView, rootLayout and viewArrow, so the layout
    // root must be a LinearLayout or the casts throw ClassCastException.
    return new SayHiPoppuWindowBinding((LinearLayout) root, root.findViewById(R.id.iv_close),
        (LinearLayout) root, root.findViewById(R.id.tv_value), root);
  }
}
