package com.cylalia.buzzee.appdiscover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.base.databinding.CommonToolSearchBinding;
import com.cylalia.buzzee.common.widget.DrawableTextView;

/**
 * Holds one view reference per bound view of the search screen; getRoot returns the outer
 * RelativeLayout that owns all of them.
 */
public final class ActivityDiscoverSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayoutCompat historyLayout;

  @NonNull
  public final LinearLayoutCompat hotLayout;

  @NonNull
  public final DrawableTextView drawableText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final RelativeLayout resultContainer;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonToolSearchBinding commonToolSearch;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The four icon parameters are accepted but never stored, so callers must still pass non-null
   * views even though this binding exposes none of them.
   */
  public ActivityDiscoverSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolSearchBinding commonToolSearch, @NonNull DrawableTextView drawableText,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull LottieAnimationView loadingAnimation,
      @NonNull RelativeLayout searchContainer, @NonNull LinearLayoutCompat historyLayout,
      @NonNull LinearLayoutCompat hotLayout, @NonNull RelativeLayout resultContainer,
      @NonNull RecyclerView historyList, @NonNull RecyclerView resultList,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.historyLayout = historyLayout;
    this.hotLayout = hotLayout;
    this.drawableText = drawableText;
    this.loadingAnimation = loadingAnimation;
    this.searchContainer = searchContainer;
    this.resultContainer = resultContainer;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    // The included search bar is kept as its own binding, so its child views are reached through
    // commonToolSearch rather than directly here.
    this.commonToolSearch = commonToolSearch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Must return the same view that was passed as rootView; hosts attach this view as the screen
   * content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
