/*
 * Binds the common_nav_tool layout, a ConstraintLayout bar with back and help icons, a line view,
 * and right and title texts. bind casts the root, checks the five children in a fixed order, and
 * throws a NullPointerException naming the first one missing.
 * ActivityUserDeleteAccountBinding.bind calls it on its toolbar view to build a nested binding.
 * getRoot returns the ConstraintLayout.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

/**
 * A view binding class for the layout resource R.layout.common_nav_tool.
 */
public final class CommonNavToolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * bind passes the same view for rootView and navApp: the root cast to ConstraintLayout.
   */
  public CommonNavToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout navApp, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView helpIcon, @NonNull View lineView,
      @NonNull AppCompatTextView rightText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.helpIcon = helpIcon;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root of another type throws
      // ClassCastException even if all children exist.
      ConstraintLayout navApp = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_right_txt;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CommonNavToolBinding((ConstraintLayout) rootView, navApp, backIcon, helpIcon,
          lineView, rightText, titleText);
    }
    // The message uses the id held when the block was left; for example, it gives the
    // package:id/tv_title name if only tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
