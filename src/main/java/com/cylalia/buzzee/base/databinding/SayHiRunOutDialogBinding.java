/*
 * Builds the binding for the greeting run-out dialog. inflate creates the layout with no parent
 * and passes it to bind. bind looks up each required id, throws if one is missing, and casts the
 * found views into the constructor. The binding is used only after every view has been found.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

/**
 * A view binding class for the layout resource R.layout.say_hi_run_out_dialog: the close button
 * and the three lines about greetings running out.
 */
public final class SayHiRunOutDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final TextView tvTitle;

  public SayHiRunOutDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibBack,
      @NonNull TextView tvLike, @NonNull TextView tvSayHi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvLike = tvLike;
    this.tvSayHi = tvSayHi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SayHiRunOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root stands alone. Its layout params
    // are not resolved against a parent.
    return bind(inflater.inflate(R.layout.say_hi_run_out_dialog, null, false));
  }

  @NonNull
  public static SayHiRunOutDialogBinding bind(@NonNull View rootView) {
    // The order of these ids fixes the array indexes that the constructor call below relies on;
    // index 0 must stay the ImageView.
    int[] ids = {R.id.ib_back, R.id.tv_like, R.id.tv_say_hi, R.id.tv_title};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message names the missing view's resource instead of its raw numeric id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root must be a LinearLayout and each view must have the type cast here, otherwise a
    // ClassCastException is thrown.
    return new SayHiRunOutDialogBinding((LinearLayout) rootView, (ImageView) views[0],
        (TextView) views[1], (TextView) views[2], (TextView) views[3]);
  }
}
