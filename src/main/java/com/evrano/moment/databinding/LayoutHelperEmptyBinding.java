/*
 * Wraps an already-inflated empty-state helper view, given to bind, with typed references to its
 * title DrawableTextView and three text views. Unlike the inflate-based bindings, it creates no
 * views. FragmentMainMomentBinding uses it on its empty_view child, and a root that is not a
 * LinearLayoutCompat throws ClassCastException.
 */
package com.evrano.moment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.common.widget.DrawableTextView;
import com.evrano.moment.R;

public final class LayoutHelperEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final DrawableTextView drawableTextView;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public LayoutHelperEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrawableTextView drawableTextView, @NonNull RoundedImageView rivDatingIcon,
      @NonNull LinearLayoutCompat helperLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView hintText) {
    this.rootLayout = rootView;
    this.drawableTextView = drawableTextView;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutHelperEmptyBinding bind(@NonNull View root) {
    // Fields map to ids as follows: drawableTextView is dtv_helper_title, titleText is
    // tv_helper_name, subtitleText is tv_helper_desc and hintText is tv_helper_time_limits. Keep
    // this order when changing the constructor.
    return new LayoutHelperEmptyBinding((LinearLayoutCompat) root, root.findViewById(R.id.dtv_helper_title),
        root.findViewById(R.id.iv_helper_head), root.findViewById(R.id.ll_helper_info),
        root.findViewById(R.id.tv_helper_name), root.findViewById(R.id.tv_helper_desc),
        root.findViewById(R.id.tv_helper_time_limits));
  }
}
