/*
 * Holds typed references to a picture-selector layout whose LinearLayout root holds a RecyclerView
 * and two text views. bind checks the three children by id in order and throws a
 * NullPointerException naming the first absent id. Otherwise it builds the binding, passing the
 * root twice.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

public final class ViewReportSelectorPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final RecyclerView rvSelectPic;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvSelectorNum;

  public ViewReportSelectorPicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectorLayout, @NonNull RecyclerView rvSelectPic,
      @NonNull TextView tvImage, @NonNull TextView tvSelectorNum) {
    this.rootView = rootView;
    this.selectorLayout = selectorLayout;
    this.rvSelectPic = rvSelectPic;
    this.tvImage = tvImage;
    this.tvSelectorNum = tvSelectorNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportSelectorPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up by id: selectorLayout is the root itself, so rootView and selectorLayout are
      // the same object. A root of another type fails with a ClassCastException before any child
      // is checked.
      LinearLayout selectorLayout = (LinearLayout) rootView;

      id = R.id.rv_select_pic;
      RecyclerView rvSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPic == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_selector_num;
      TextView tvSelectorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorNum == null) {
        break missingId;
      }

      return new ViewReportSelectorPicBinding(
          (LinearLayout) rootView, selectorLayout, rvSelectPic, tvImage, tvSelectorNum);
    }
    // Only reached by a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
