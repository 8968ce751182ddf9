/*
 * Gives callers direct references to the views of the activity_discover_search layout, so they
 * don't have to look them up again. inflate inflates that layout and hands its root to bind. bind
 * casts the root to RelativeLayout, finds each child by id and binds the included search bar
 * through CommonToolSearchBinding.bind. It then passes everything to the constructor, which stores
 * the views in public final fields. getRoot returns the same RelativeLayout that bind received.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.LayoutInflater;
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
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.base.databinding.CommonToolSearchBinding;
import com.cylalia.buzzee.common.widget.DrawableTextView;

public final class ActivityDiscoverSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvChatSearch;

  @NonNull
  public final LinearLayoutCompat llChatHistoryMore;

  @NonNull
  public final LinearLayoutCompat llUsersMore;

  @NonNull
  public final DrawableTextView emptyView;

  @NonNull
  public final LottieAnimationView lavSearchingAnim;

  @NonNull
  public final RelativeLayout llParentChatSearch;

  @NonNull
  public final RelativeLayout llParentUsersSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smFresh;

  @NonNull
  public final CommonToolSearchBinding commonSearch;

  @NonNull
  public final AppCompatTextView tvLineContent;

  @NonNull
  public final AppCompatTextView tvAllUserContent;

  /**
   * Arguments are matched by position, not by name, so this parameter list and the argument order
   * in bind must always change together.
   */
  public ActivityDiscoverSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolSearchBinding commonSearch, @NonNull DrawableTextView emptyView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull LottieAnimationView lavSearchingAnim,
      @NonNull RelativeLayout llParentChatSearch, @NonNull LinearLayoutCompat llChatHistoryMore,
      @NonNull LinearLayoutCompat llUsersMore, @NonNull RelativeLayout llParentUsersSearch,
      @NonNull RecyclerView rvChatSearch, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smFresh,
      @NonNull AppCompatTextView tvLineContent,
      @NonNull AppCompatTextView tvAllUserContent) {
    this.rootView = rootView;
    this.rvChatSearch = rvChatSearch;
    this.llChatHistoryMore = llChatHistoryMore;
    this.llUsersMore = llUsersMore;
    this.emptyView = emptyView;
    this.lavSearchingAnim = lavSearchingAnim;
    this.llParentChatSearch = llParentChatSearch;
    this.llParentUsersSearch = llParentUsersSearch;
    this.rvList = rvList;
    this.smFresh = smFresh;
    // The included search bar is kept as its own binding, so its child views are reached through
    // commonSearch rather than directly here.
    this.commonSearch = commonSearch;
    this.tvLineContent = tvLineContent;
    this.tvAllUserContent = tvAllUserContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverSearchBinding bind(@NonNull View view) {
    // The view must be the layout's root RelativeLayout; any other View type fails here with
    // ClassCastException before any lookup runs.
    RelativeLayout root = (RelativeLayout) view;
    // findViewById is generic, so each result is cast to the parameter type at its position. For
    // example, R.id.empty_view becomes a DrawableTextView and R.id.sm_fresh a SmartRefreshLayout.
    // Swapping two lines would throw ClassCastException here or put a same-typed view into the
    // wrong field. An id absent from the tree yields null.
    return new ActivityDiscoverSearchBinding(root,
        CommonToolSearchBinding.bind(root.findViewById(R.id.common_search)),
        root.findViewById(R.id.empty_view),
        root.findViewById(R.id.iv_icon_search_user),
        root.findViewById(R.id.iv_all_user_enter),
        root.findViewById(R.id.iv_icon_search),
        root.findViewById(R.id.iv_line_enter),
        root.findViewById(R.id.lav_searching_anim),
        root.findViewById(R.id.ll_parent_chat_search),
        root.findViewById(R.id.ll_chat_history_more),
        root.findViewById(R.id.ll_users_more),
        root.findViewById(R.id.ll_parent_users_search),
        root.findViewById(R.id.rv_chat_search),
        root.findViewById(R.id.rv_list),
        root.findViewById(R.id.sm_fresh),
        root.findViewById(R.id.tv_line_content),
        root.findViewById(R.id.tv_all_user_content));
  }

  @NonNull
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the root detached. Its layout_
    // attributes get no LayoutParams until the caller adds it to a parent, for example through
    // setContentView(binding.getRoot()).
    return bind(inflater.inflate(R.layout.activity_discover_search, null, false));
  }
}
