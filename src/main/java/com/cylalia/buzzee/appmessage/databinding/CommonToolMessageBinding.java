/*
 * Keeps some of a toolbar layout's views: the ConstraintLayout root, a Lottie notice icon and two
 * image views. The constructor receives nine child views in a fixed order, as
 * FragmentMainMessageBindingImpl.bindCommonTool passes them, and stores three of them plus the
 * root.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalia.buzzee.appmessage.widget.ToyLinkEntranceView;

public final class CommonToolMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView noticeIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView connectStateIcon;

  public CommonToolMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hiImage, @NonNull ToyLinkEntranceView toyLinkView,
      @NonNull LottieAnimationView noticeView, @NonNull AppCompatImageView searchView,
      @NonNull View lineView, @NonNull AppCompatImageView tabTitleView,
      @NonNull View hiBackgroundView, @NonNull View linkBackgroundView,
      @NonNull View noticeBackgroundView) {
    this.rootView = rootView;
    this.noticeIcon = noticeView;
    this.searchIcon = searchView;
    // connectStateIcon is filled from the tabTitleView argument, so it points at the view that
    // bindCommonTool found under R.id.tab_title.
    this.connectStateIcon = tabTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
