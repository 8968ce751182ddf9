/*
 * Holds typed references to the views of the picture-selector dialog layout: a linear root, a
 * picture RecyclerView, two grey buttons and a title. The static inflate builds the layout with no
 * parent and looks up each child by id in a fixed order. It returns a filled binding only when
 * every lookup succeeds, and otherwise throws an exception naming the first id it could not find.
 * getRoot hands back the root, which the caller uses as the dialog content.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.buzzee.base.R;

public final class DialogBottomPicSelectorWithPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomGreyBtn firstGreyButton;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final CustomGreyBtn secondGreyButton;

  public DialogBottomPicSelectorWithPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pictureList, @NonNull CustomGreyBtn firstGreyButton,
      @NonNull CustomGreyBtn secondGreyButton, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.firstGreyButton = firstGreyButton;
    this.pictureList = pictureList;
    this.titleView = titleView;
    this.secondGreyButton = secondGreyButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPicSelectorWithPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the view is not attached anywhere, so the caller must
    // add the returned root itself.
    View root = inflater.inflate(R.layout.dialog_bottom_pic_selector_with_picture, null, false);
    int id = 0;
    // id is set before each lookup, so a break leaves it on the missing view; for example, if
    // rv_picture is found but tv_camera is not, the message names tv_camera.
    missingId: {
      id = R.id.rv_picture;
      RecyclerView pictureList = ViewBindings.findChildViewById(root, id);
      if (pictureList == null) {
        break missingId;
      }
      id = R.id.tv_camera;
      CustomGreyBtn firstGreyButton = ViewBindings.findChildViewById(root, id);
      if (firstGreyButton == null) {
        break missingId;
      }
      id = R.id.tv_photo;
      CustomGreyBtn secondGreyButton = ViewBindings.findChildViewById(root, id);
      if (secondGreyButton == null) {
        break missingId;
      }
      id = R.id.tv_title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }
      return new DialogBottomPicSelectorWithPictureBinding((LinearLayout) root, pictureList,
          firstGreyButton, secondGreyButton, titleView);
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
