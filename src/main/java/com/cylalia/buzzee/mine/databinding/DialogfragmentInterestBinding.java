/*
 * Looks up and holds the views of a dialog layout that contains the shared navigation bar, a
 * TabLayout, a TagFlowLayout, four text views and a ViewPager2. The static bind method searches a
 * given root for each child id in a fixed order. It stops at the first absent id and throws, and
 * otherwise passes every view to the constructor. The constructor keeps most views as final
 * fields, drops two containers that bind only checks for presence, and exposes the root twice.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.cylalia.buzzee.mine.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;

public final class DialogfragmentInterestBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /** The root again, under its layout id (root_layout). */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final CommonDialogNavToolBinding navToolBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * flContainer and llContainer are accepted but not stored. bind still requires both to exist, so
   * removing either id from the layout makes binding fail even though no field refers to them.
   */
  public DialogfragmentInterestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonDialogNavToolBinding navToolBar, @NonNull FrameLayout flContainer,
      @NonNull LinearLayoutCompat llContainer, @NonNull TabLayout tabLayout,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView thirdLabel,
      @NonNull AppCompatTextView fourthLabel, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.navToolBar = navToolBar;
    this.tabLayout = tabLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentInterestBinding bind(@NonNull View rootView) {
    // id always holds the resource id being looked up, so when a lookup fails the throw below can
    // name exactly that view. The initial 0 is overwritten before any break can happen.
    int id = 0;
    // Every failed lookup breaks out of this labeled block, which skips the return and lands on
    // the single throw. On success the method returns from inside the block.
    missingId: {
      id = R.id.common_nav;
      View navToolBarView = ViewBindings.findChildViewById(rootView, id);
      if (navToolBarView == null) break missingId;
      // Only the include's root is located here, and its inner views come from
      // CommonDialogNavToolBinding.bind. Any exception that call throws propagates out of this
      // method unchanged.
      CommonDialogNavToolBinding navToolBar = CommonDialogNavToolBinding.bind(navToolBarView);
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) break missingId;
      id = R.id.ll_interest;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) break missingId;
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.tfl_mine_interest;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) break missingId;
      id = R.id.tv_interest_title;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) break missingId;
      id = R.id.tv_interest_value;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) break missingId;
      id = R.id.tv_mine_interest;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) break missingId;
      id = R.id.tv_interest_content;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) break missingId;
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // The cast requires the root passed to bind to be a LinearLayoutCompat. Any other root type
      // ends in a ClassCastException even when every child was found.
      return new DialogfragmentInterestBinding((LinearLayoutCompat) rootView, navToolBar, flContainer, llContainer, tabLayout, tagFlowLayout, firstLabel, secondLabel, thirdLabel, fourthLabel, viewPager);
    }
    // Example: if tfl_mine_interest is absent, id still holds R.id.tfl_mine_interest, and
    // getResourceName turns it into the full package:type/name string used in the message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
