/*
 * Holds the views of a dialog with the shared navigation bar, a RecyclerView, a TagFlowLayout and
 * three text views. inflate creates the layout detached from any parent and hands it to bind. bind
 * resolves each child id in a fixed order and either constructs the binding or throws, naming the
 * first absent id.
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
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;

public final class DialogfragmentLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CommonDialogNavToolBinding navToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * llContainer is not stored in any field, but bind still demands it, so the ll_language id must
   * stay in the layout.
   */
  public DialogfragmentLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonDialogNavToolBinding navToolBar, @NonNull LinearLayoutCompat llContainer,
      @NonNull RecyclerView recyclerView, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.navToolBar = navToolBar;
    this.recyclerView = recyclerView;
    this.tagFlowLayout = tagFlowLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with attachToParent false returns the inflated root itself, detached.
   * Its layout_* attributes therefore produce no LayoutParams until a container adds it.
   */
  @NonNull
  public static DialogfragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialogfragment_language, null, false));
  }

  @NonNull
  public static DialogfragmentLanguageBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null.
    int id = 0;
    missingId: {
      id = R.id.common_nav;
      View navToolBarView = ViewBindings.findChildViewById(rootView, id);
      if (navToolBarView == null) break missingId;
      // Building the nested binding here means a broken nav include fails before the later lookups
      // run.
      CommonDialogNavToolBinding navToolBar = CommonDialogNavToolBinding.bind(navToolBarView);
      id = R.id.ll_language;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) break missingId;
      id = R.id.rv_language;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.tfl_mine_language;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) break missingId;
      id = R.id.tv_language_title;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) break missingId;
      id = R.id.tv_language_value;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) break missingId;
      id = R.id.tv_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) break missingId;
      // All seven lookups have succeeded at this point; the root must be a LinearLayoutCompat for
      // this cast to pass.
      return new DialogfragmentLanguageBinding((LinearLayoutCompat) rootView, navToolBar, llContainer, recyclerView, tagFlowLayout, firstLabel, secondLabel, thirdLabel);
    }
    // Example: a layout lacking tv_label passes six lookups and breaks with id equal to
    // R.id.tv_label, so the message names that resource.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
