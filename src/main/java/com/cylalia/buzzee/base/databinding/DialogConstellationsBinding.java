/*
 * Wraps a dialog_constellations view that was already inflated. bind looks up the back icon, the
 * BaseRecyclerView list, the save text and the title by id, and stops at the first one that is
 * absent. When all four are found, they go into the constructor together with the root cast to
 * LinearLayout; otherwise a NullPointerException names the missing resource.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.custom.BaseRecyclerView;

/**
 * The purpose dialog (dialog_constellations): back, title, save and the list of choices.
 */
public final class DialogConstellationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BaseRecyclerView tvConstellationList;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogConstellationsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull BaseRecyclerView tvConstellationList, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvConstellationList = tvConstellationList;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConstellationsBinding bind(@NonNull View rootView) {
    // Starting id on iv_back lets a break from the first check report the right resource, and each
    // later step moves id forward before its lookup; for example, a missing tv_save leaves id at
    // R.id.tv_save.
    int id = R.id.iv_back;
    missingId: {
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.tv_constellation_list;
      BaseRecyclerView tvConstellationList = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellationList == null) break missingId;
      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) break missingId;
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      return new DialogConstellationsBinding((LinearLayout) rootView, ivBack, tvConstellationList, tvSave, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
