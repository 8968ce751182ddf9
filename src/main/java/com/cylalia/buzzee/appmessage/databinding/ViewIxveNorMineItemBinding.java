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
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvGreeting;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSet;

  public ViewIxveNorMineItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatTextView tvGreeting,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSet) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvGreeting = tvGreeting;
    this.tvName = tvName;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds the avatar, greeting, name and set views under the root; all four are required and a
   * missing one throws with its resource name.
   */
  @NonNull
  public static ViewIxveNorMineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so the failure path below can report the exact view
      // that was missing.
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      AppCompatTextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_set;
      AppCompatTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; a different root type fails with
      // ClassCastException instead of the missing-view message.
      return new ViewIxveNorMineItemBinding((LinearLayout) rootView, ivAvatar, tvGreeting, tvName,
          tvSet);
    }
    // Only reached via break, so id is the id of the first child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
