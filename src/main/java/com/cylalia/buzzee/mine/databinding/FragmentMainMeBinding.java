package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;
import com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Data-binding base for the "me" page layout. Unlike the other bindings it extends
 * ViewDataBinding, so it is abstract and the root view lives in the superclass rather than in a
 * rootView field.
 */
public abstract class FragmentMainMeBinding extends ViewDataBinding {
  /**
   * This is always 0 once the static block below has run.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LottieAnimationView vipAnimation;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final LottieAnimationView signAnimation;

  @NonNull
  public final LinearLayout llOrderAll;

  @NonNull
  public final LinearLayout llOrderWaitReceipt;

  @NonNull
  public final LinearLayout llOrderWaitAssess;

  @NonNull
  public final LinearLayout llOrderBuyAgain;

  @NonNull
  public final LinearLayout llOrderSignPreview;

  @NonNull
  public final LinearLayout llOrderCollect;

  @NonNull
  public final LinearLayout llOrderHistory;

  @NonNull
  public final LinearLayout llOrderWallet;

  @NonNull
  public final LinearLayout llOrderCoupon;

  @NonNull
  public final LinearLayout llOrderService;

  @NonNull
  public final LinearLayout llOrderFeedback;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final CommonNavToolBinding navToolBar;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final LoaderTextView tvNameLoader;

  @NonNull
  public final LoaderTextView tvAgeLoader;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvUserIntro;

  @NonNull
  public final AppCompatTextView tvCareer;

  @NonNull
  public final AppCompatTextView tvEducation;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvWeight;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final AppCompatTextView tvChild;

  @NonNull
  public final AppCompatTextView tvConstellation;

  @NonNull
  public final AppCompatTextView tvOrigin;

  @NonNull
  public final TextView tvMarital;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView textDynamic;

  @NonNull
  public final AppCompatTextView tvFollowedNum;

  @NonNull
  public final AppCompatTextView tvFollowNumText;

  @NonNull
  public final BannerViewPager bannerLayout;

  @NonNull
  public final TextView tvFooter;

  static {
    // Assigned in a static block rather than inline, which stops it being a compile-time constant.
    // Other classes therefore read the value at run time instead of copying it into their own
    // code.
    DEFAULT_VALUE = 0;
  }

  public FragmentMainMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolBar, RelativeLayout topLayout,
      CollapsingToolbarLayout collapsingLayout, AppCompatImageView ivSettings, ImageView vipIcon,
      LottieAnimationView vipAnimation, AppCompatImageView ivNotice,
      LottieAnimationView signAnimation, LinearLayout llOrderAll, LinearLayout llOrderWaitReceipt,
      LinearLayout llOrderWaitAssess, LinearLayout llOrderBuyAgain, LinearLayout llOrderSignPreview,
      LinearLayout llOrderCollect, LinearLayout llOrderHistory, LinearLayout llOrderWallet,
      LinearLayout llOrderCoupon, LinearLayout llOrderService, LinearLayout llOrderFeedback,
      RoundedImageView ivUserAvatar, RelativeLayout rlUserAvatar, RelativeLayout userInfoLayout,
      RelativeLayout contentLayout, RecyclerView recyclerView, RecyclerView tagRecyclerView,
      RecyclerView brandRecyclerView, NestedScrollView scrollLayout, TagFlowLayout tagFlowLayout,
      CommonNavToolBinding navToolBar, AppCompatTextView tvNickname, LoaderTextView tvNameLoader,
      LoaderTextView tvAgeLoader, AppCompatTextView tvGender, AppCompatTextView tvCity,
      AppCompatTextView tvUserIntro, AppCompatTextView tvCareer, AppCompatTextView tvEducation,
      AppCompatTextView tvLanguage, TextView tvPurpose, AppCompatTextView tvHeight,
      AppCompatTextView tvWeight, TextView tvIncome, AppCompatTextView tvChild,
      AppCompatTextView tvConstellation, AppCompatTextView tvOrigin, TextView tvMarital,
      TextView tvFollowNum, TextView textDynamic, AppCompatTextView tvFollowedNum,
      AppCompatTextView tvFollowNumText, BannerViewPager bannerLayout, TextView tvFooter) {
    // The superclass must be set up before the fields are assigned, as the language requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolBar = toolBar;
    this.topLayout = topLayout;
    this.ivSettings = ivSettings;
    this.vipIcon = vipIcon;
    this.vipAnimation = vipAnimation;
    this.ivNotice = ivNotice;
    this.signAnimation = signAnimation;
    // These eleven rows share the LinearLayout type, so their order here must match the parameter
    // order exactly.
    this.llOrderAll = llOrderAll;
    this.llOrderWaitReceipt = llOrderWaitReceipt;
    this.llOrderWaitAssess = llOrderWaitAssess;
    this.llOrderBuyAgain = llOrderBuyAgain;
    this.llOrderSignPreview = llOrderSignPreview;
    this.llOrderCollect = llOrderCollect;
    this.llOrderHistory = llOrderHistory;
    this.llOrderWallet = llOrderWallet;
    this.llOrderCoupon = llOrderCoupon;
    this.llOrderService = llOrderService;
    this.llOrderFeedback = llOrderFeedback;
    this.ivUserAvatar = ivUserAvatar;
    this.userInfoLayout = userInfoLayout;
    this.recyclerView = recyclerView;
    this.tagRecyclerView = tagRecyclerView;
    this.brandRecyclerView = brandRecyclerView;
    this.tagFlowLayout = tagFlowLayout;
    this.navToolBar = navToolBar;
    this.tvNickname = tvNickname;
    this.tvNameLoader = tvNameLoader;
    this.tvAgeLoader = tvAgeLoader;
    this.tvGender = tvGender;
    this.tvCity = tvCity;
    this.tvUserIntro = tvUserIntro;
    this.tvCareer = tvCareer;
    this.tvEducation = tvEducation;
    // tvLanguage is skipped here, which is why tvEducation is followed directly by tvPurpose.
    this.tvPurpose = tvPurpose;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
    this.tvIncome = tvIncome;
    this.tvChild = tvChild;
    this.tvConstellation = tvConstellation;
    this.tvOrigin = tvOrigin;
    this.tvMarital = tvMarital;
    this.tvFollowNum = tvFollowNum;
    this.textDynamic = textDynamic;
    this.tvFollowedNum = tvFollowedNum;
    this.tvFollowNumText = tvFollowNumText;
    this.bannerLayout = bannerLayout;
    this.tvFooter = tvFooter;
  }
}
