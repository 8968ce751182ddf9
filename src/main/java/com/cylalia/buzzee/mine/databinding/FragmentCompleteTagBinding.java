/*
 * Holds a TabLayout, a TagFlowLayout, five text views and a ViewPager2 under a ConstraintLayout
 * root. inflate builds the layout detached and resolves ten child ids in a fixed order inside a
 * labeled block, breaking to a throw at the first null. Two of those lookups, a FrameLayout and a
 * LinearLayoutCompat container, only gate construction. The constructor receives them but keeps
 * neither, so the binding exposes eight child views.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.mine.R;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;

public final class FragmentCompleteTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabMineTags;

  @NonNull
  public final TagFlowLayout tflMineTag;

  @NonNull
  public final AppCompatTextView tvMineInterest;

  @NonNull
  public final AppCompatTextView tvMineTagCount;

  @NonNull
  public final AppCompatTextView tvMineTitle;

  @NonNull
  public final AppCompatTextView tvMineTxtTip;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final ViewPager2 vp2Tags;

  /**
   * flContainer and llContainer are accepted but not assigned, so they cannot be reached from the
   * binding even though inflate requires them.
   */
  public FragmentCompleteTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayoutCompat llContainer,
      @NonNull TabLayout tabMineTags, @NonNull TagFlowLayout tflMineTag,
      @NonNull AppCompatTextView tvMineInterest, @NonNull AppCompatTextView tvMineTagCount,
      @NonNull AppCompatTextView tvMineTitle, @NonNull AppCompatTextView tvMineTxtTip,
      @NonNull AppCompatTextView tvNext, @NonNull ViewPager2 vp2Tags) {
    this.rootView = rootView;
    this.tabMineTags = tabMineTags;
    this.tflMineTag = tflMineTag;
    this.tvMineInterest = tvMineInterest;
    this.tvMineTagCount = tvMineTagCount;
    this.tvMineTitle = tvMineTitle;
    this.tvMineTxtTip = tvMineTxtTip;
    this.tvNext = tvNext;
    this.vp2Tags = vp2Tags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the layout's own root, detached from any
    // container.
    View root = inflater.inflate(R.layout.fragment_complete_tag, null, false);
    // Tracks the id being looked up; at the throw it holds the one that returned null.
    int id = 0;
    missingId: {
      // The two container lookups come first, so a layout missing fl_container fails here before
      // any of the stored views is searched.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(root, id);
      if (flContainer == null) {
        break missingId;
      }
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(root, id);
      if (llContainer == null) {
        break missingId;
      }
      id = R.id.tab_mine_tags;
      TabLayout tabMineTags = ViewBindings.findChildViewById(root, id);
      if (tabMineTags == null) {
        break missingId;
      }
      id = R.id.tfl_mine_tag;
      TagFlowLayout tflMineTag = ViewBindings.findChildViewById(root, id);
      if (tflMineTag == null) {
        break missingId;
      }
      id = R.id.tv_mine_interest;
      AppCompatTextView tvMineInterest = ViewBindings.findChildViewById(root, id);
      if (tvMineInterest == null) {
        break missingId;
      }
      id = R.id.tv_mine_tag_count;
      AppCompatTextView tvMineTagCount = ViewBindings.findChildViewById(root, id);
      if (tvMineTagCount == null) {
        break missingId;
      }
      id = R.id.tv_mine_title;
      AppCompatTextView tvMineTitle = ViewBindings.findChildViewById(root, id);
      if (tvMineTitle == null) {
        break missingId;
      }
      id = R.id.tv_mine_txt_tip;
      AppCompatTextView tvMineTxtTip = ViewBindings.findChildViewById(root, id);
      if (tvMineTxtTip == null) {
        break missingId;
      }
      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(root, id);
      if (tvNext == null) {
        break missingId;
      }
      id = R.id.vp2_tags;
      // vp2_tags is looked up last, so it is reported only when the nine earlier ids all exist.
      ViewPager2 vp2Tags = ViewBindings.findChildViewById(root, id);
      if (vp2Tags == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout. The two containers are passed in the
      // order the constructor declares them.
      return new FragmentCompleteTagBinding((ConstraintLayout) root, flContainer, llContainer, tabMineTags, tflMineTag, tvMineInterest, tvMineTagCount, tvMineTitle, tvMineTxtTip, tvNext, vp2Tags);
    }
    // Example: if tv_mine_tag_count is missing, six lookups have run, id equals
    // R.id.tv_mine_tag_count, and that name appears in the message.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
