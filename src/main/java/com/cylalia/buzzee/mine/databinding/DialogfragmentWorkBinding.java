package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;

/**
 * Holds the views of the work dialog: an input field, a title and the shared navigation bar. It
 * has the same shape as the nickname and introduce bindings.
 */
public final class DialogfragmentWorkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final CommonDialogNavToolBinding navToolBar;

  @NonNull
  public final AppCompatTextView titleText;

  public DialogfragmentWorkBinding(@NonNull ConstraintLayout rootView,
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
}
