/*
 * Binds the dialog_bottom_edit_info_photos_click layout, which has cancel, change and delete
 * texts. inflate builds the tree without a parent and finds the three texts in that order. It then
 * either returns a binding over the LinearLayoutCompat root or throws a NullPointerException
 * naming the first missing id.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

/**
 * A view binding class for the layout resource R.layout.dialog_bottom_edit_info_photos_click: the
 * options offered for one of the profile's photos.
 */
public final class DialogBottomEditInfoPhotosClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvDelete;

  public DialogBottomEditInfoPhotosClickBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvChange,
      @NonNull AppCompatTextView tvDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomEditInfoPhotosClickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must attach it.
    View rootView = inflater.inflate(R.layout.dialog_bottom_edit_info_photos_click, null, false);
    // id is set to tv_cancel before the block, so the first check already holds the right id for
    // the message.
    int id = R.id.tv_cancel;
    missingId: {
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) break missingId;
      id = R.id.tv_change;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) break missingId;
      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) break missingId;
      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new DialogBottomEditInfoPhotosClickBinding((LinearLayoutCompat) rootView, tvCancel, tvChange, tvDelete);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
