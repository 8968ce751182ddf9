/*
 * Holds the views of a dialog with a DrawableTextView, the shared navigation bar, a RecyclerView
 * and two text views. inflate builds the layout with no parent and delegates to bind. bind finds
 * each child by id and wraps the included nav bar in its own binding. It then constructs the
 * result, or throws on the first id not found.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.cylalia.buzzee.mine.R;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;
import com.cylalia.buzzee.common.widget.DrawableTextView;

public final class DialogfragmentLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final DrawableTextView locationText;

  @NonNull
  public final CommonDialogNavToolBinding navToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  public DialogfragmentLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrawableTextView locationText, @NonNull CommonDialogNavToolBinding navToolBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.navToolBar = navToolBar;
    this.recyclerView = recyclerView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The null parent keeps the returned root detached, so the caller decides where it is attached.
   */
  @NonNull
  public static DialogfragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialogfragment_location, null, false));
  }

  @NonNull
  public static DialogfragmentLocationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a failed search can be reported by resource name.
    int id = 0;
    missingId: {
      // Lookups run in this order, so if several ids are absent only the first one, starting with
      // dtv_current_location, is reported.
      id = R.id.dtv_current_location;
      DrawableTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) break missingId;
      id = R.id.common_nav;
      View navToolBarView = ViewBindings.findChildViewById(rootView, id);
      if (navToolBarView == null) break missingId;
      CommonDialogNavToolBinding navToolBar = CommonDialogNavToolBinding.bind(navToolBarView);
      id = R.id.rv_location;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.tv_location_title;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) break missingId;
      id = R.id.tv_location_value;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) break missingId;
      // Reached only when all five children exist; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new DialogfragmentLocationBinding((LinearLayoutCompat) rootView, locationText, navToolBar, recyclerView, firstLabel, secondLabel);
    }
    // getResourceName resolves the remembered id against the root's Resources to build a readable
    // message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
