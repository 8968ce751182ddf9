/*
 * Holds typed references to an item layout whose LinearLayout root contains a rounded avatar
 * image, an inner LinearLayout and three text views. The static bind looks each child up by id in
 * a fixed order. At the first one not found it leaves the labelled block and throws a
 * NullPointerException naming that id. When all are found it casts the root and builds the
 * binding, whose getRoot returns that root.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.R;

public final class ViewIxveNorMineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout buildLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView buildText;

  public ViewIxveNorMineItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull LinearLayout buildLayout, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView buildText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.buildLayout = buildLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.buildText = buildText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIxveNorMineItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error message then resolves to a name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_build;
      LinearLayout buildLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildLayout == null) {
        break missingId;
      }

      // Field names differ from the ids: descriptionText comes from tv_greeting, titleText from
      // tv_name and buildText from tv_set.
      id = R.id.tv_greeting;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_set;
      AppCompatTextView buildText = ViewBindings.findChildViewById(rootView, id);
      if (buildText == null) {
        break missingId;
      }

      // The cast runs only after all five children were found, so a root that is not a
      // LinearLayout fails here with a ClassCastException rather than with the missing-view error.
      return new ViewIxveNorMineItemBinding((LinearLayout) rootView, avatarImage, buildLayout, descriptionText, titleText,
          buildText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
