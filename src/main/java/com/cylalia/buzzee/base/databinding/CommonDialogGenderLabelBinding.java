/*
 * Binds the common_dialog_gender_label layout. inflate creates the tree, optionally adds it to the
 * given parent, then looks up each required child in a fixed order. The first id not found ends
 * the lookup with a NullPointerException naming it. Otherwise the LinearLayout root and its four
 * children go to the constructor.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.custom.BaseRecyclerView;

/**
 * A view binding class for the layout resource R.layout.common_dialog_gender_label.
 */
public final class CommonDialogGenderLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BaseRecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CommonDialogGenderLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull BaseRecyclerView rvList,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTitle) {
    // inflate below finds every view and passes it in non-null.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogGenderLabelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // the explicit addView below, controlled by attachToParent.
    View root = inflater.inflate(R.layout.common_dialog_gender_label, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Starts at 0 but is set before every lookup, so the message below always names a real id.
    int id = 0;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.rv_list;
      BaseRecyclerView rvList = ViewBindings.findChildViewById(root, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(root, id);
      if (tvSave == null) {
        break missingId;
      }
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new CommonDialogGenderLabelBinding((LinearLayout) root, ivBack, rvList, tvSave, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
