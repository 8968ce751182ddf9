/*
 * Binds the common_tool_search layout, a ConstraintLayout bar holding a search field, back and
 * close icons, a line view and right text. bind looks up the five children in a fixed order and
 * throws a NullPointerException naming the first missing id. Otherwise it passes them, with the
 * cast root, to the constructor. getRoot returns that root.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

/**
 * A view binding class for the layout resource R.layout.common_tool_search.
 */
public final class CommonToolSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView rightText;

  /**
   * Arguments arrive in the order bind finds them, edt_search first and tv_right_txt last, and all
   * five must be non-null.
   */
  public CommonToolSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEdit, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView closeIcon, @NonNull View lineView,
      @NonNull AppCompatTextView rightText) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The search field is checked first, so a layout missing several ids reports edt_search if
      // it is among them.
      id = R.id.edt_search;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      // The root cast happens here, after all lookups; a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view message.
      return new CommonToolSearchBinding((ConstraintLayout) rootView, searchEdit, backIcon,
          closeIcon, lineView, rightText);
    }
    // The message carries the full resource name; for example, it is the package:id/iv_close form
    // when only the close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
