package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;

/**
 * Holds the views of the language dialog layout, with a list, a tag flow and three labels.
 */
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
   * llContainer is accepted but dropped, so there is no field for it. The three labels are all
   * TextView, so their order in the call decides which field gets which view.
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
}
