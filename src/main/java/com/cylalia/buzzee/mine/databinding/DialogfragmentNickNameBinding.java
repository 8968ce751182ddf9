/*
 * Holds the views of a text-input dialog: an AppCompatEditText, the shared navigation bar binding,
 * and the text view under tv_input_count. inflate creates the layout detached and calls bind. bind
 * resolves the three children in order, building the nested nav binding in between, and throws
 * naming the first missing id.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.cylalia.buzzee.mine.R;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;

public final class DialogfragmentNickNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final CommonDialogNavToolBinding navToolBar;

  @NonNull
  public final AppCompatTextView titleText;

  public DialogfragmentNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputEdit, @NonNull CommonDialogNavToolBinding navToolBar,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.navToolBar = navToolBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields the layout's own root, not attached to any
    // container.
    return bind(inflater.inflate(R.layout.dialogfragment_nick_name, null, false));
  }

  @NonNull
  public static DialogfragmentNickNameBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw names the view that failed.
    int id = 0;
    missingId: {
      id = R.id.edt_input;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) break missingId;
      id = R.id.common_nav;
      View navToolBarView = ViewBindings.findChildViewById(rootView, id);
      if (navToolBarView == null) break missingId;
      // The included nav layout gets its own binding from the found child, and any failure inside
      // that bind propagates from here.
      CommonDialogNavToolBinding navToolBar = CommonDialogNavToolBinding.bind(navToolBarView);
      id = R.id.tv_input_count;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      return new DialogfragmentNickNameBinding((ConstraintLayout) rootView, inputEdit, navToolBar, titleText);
    }
    // Reached only through a break, so id is one of the three looked-up ids and never the initial
    // 0.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
